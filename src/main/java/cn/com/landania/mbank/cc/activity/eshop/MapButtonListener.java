/*
 * When the map button is tapped, builds JavaScript call strings for the web map screen and starts
 * it. Each entry in merchantItems gets one marker call, plus a call for the user's own position
 * and a pan call to the last merchant. It also builds arrays of id, name, card type and time that
 * line up with the markers by index. The marker icon name comes from merchantTypeFilter. In
 * findAll mode the type is sent as "00".
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.LocationHelper;

import java.util.Iterator;
import java.util.Map;

/**
 * 增加地图按钮监听器，进入地图界面，显示商铺城市信息
 */
final class MapButtonListener implements View.OnClickListener {

	// 按钮点击监听器
	@Override
	public final void onClick(View view) {
		String iconPng;
		if (activity.merchantTypeFilter != null
				&& !(activity.merchantTypeFilter.equals(""))) {
			// For example, filter "6" gives "eshop6.png". A null or empty filter gives
			// "eshop0.png".
			iconPng = "eshop" + activity.merchantTypeFilter + ".png";
		} else {
			iconPng = "eshop" + "0" + ".png";
		}
		AppLog.d(activity.logTag, "iconPng:" + iconPng);
		String[] jsUrlsWap = new String[activity.merchantItems.size()];
		String pantoTemp = null;
		// 获得经纬度
		android.location.Location location = LocationHelper.getInstance()
				.getLocation(activity.getApplicationContext());
		// The cast to float lowers precision before the value goes into the double fields and the
		// JavaScript string.
		activity.latitude = (float) location.getLatitude();
		activity.longitude = (float) location.getLongitude();
		AppLog.d(activity.logTag, " jingweidu:" + activity.latitude + "  "
				+ activity.longitude);
		// 地图按钮事件，跳转到地图
		String myLoc = "javascript:markerAt(" + activity.latitude + ","
				+ activity.longitude + ",'我的位置'" + "," + "'myloc.png'" + ","
				+ 13 + ")";
		// j serves both as the array slot and as the marker index passed to JavaScript, so marker
		// j matches merchIdWap[j] and the other arrays built below.
		int j = 0;
		for (Iterator iter = activity.merchantItems.iterator(); iter.hasNext();) {
			Map merchantMap = (Map) iter.next();
			String shopName = merchantMap.get("merchName").toString();
			// 转义商户名称中的引号，避免破坏js语句
			shopName = shopName.replace("\\", "\\\\").replace("'", "\\'");
			jsUrlsWap[j] = "javascript:markerAtWithInfoWindowShops("
					+ merchantMap.get("merchPosY")
					+ ","
					+ merchantMap.get("merchPosX")
					+ ","
					+ "'"
					+ shopName
					+ "','"
					+ iconPng
					+ "'"
					+ ","
					+ 13
					+ "," + j + ")";
			AppLog.i(activity.logTag, "点击按钮后生成的js url是:" + jsUrlsWap[j]);
			j++;
			// Only the last merchant sets the pan target. With an empty list, pantoTemp stays null
			// and jsUrls is an empty array.
			if (j == activity.merchantItems.size()) {

				pantoTemp = "javascript:mPanto(" + merchantMap.get("merchPosY")
						+ "," + merchantMap.get("merchPosX") + ")";
				AppLog.i(activity.logTag, "panto的url是" + pantoTemp);
			}
		}
		// 全部
		String area;
		// Distance sort sends "false" and every other mode sends "true".
		if (activity.isDistanceSort) {
			area = "false";
		} else {
			area = "true";
		}
		Intent intent = new Intent();
		intent.putExtra("title", "地图信息");
		intent.putExtra("isShops", true);
		intent.putExtra("jsUrls", jsUrlsWap);
		intent.putExtra("area", area);
		intent.putExtra("myLocUrl", myLoc);
		intent.putExtra("pantoUrl", pantoTemp);
		intent.putExtra("merchTypeOhther", activity.merchantTypeFilter);

		String[] merchIdWap = new String[activity.merchantItems.size()];
		String[] merchanNameWap = new String[activity.merchantItems.size()];
		String[] cardTypeWap = new String[activity.merchantItems.size()];
		String[] merchanTimeWap = new String[activity.merchantItems.size()];
		Bundle bundle = new Bundle();
		for (int i = 0; i < activity.merchantItems.size(); i++) {
			merchIdWap[i] = (String) ((Map) activity.merchantItems.get(i))
					.get("merchId");
			merchanNameWap[i] = (String) ((Map) activity.merchantItems.get(i))
					.get("merchName");
			cardTypeWap[i] = (String) ((Map) activity.merchantItems.get(i))
					.get("cardType");
			merchanTimeWap[i] = (String) ((Map) activity.merchantItems.get(i))
					.get("merchTime");
		}
		bundle.putString("typeId", activity.merchantTypeFilter);
		// findAll overwrites the type put just above with "00".
		if ("findAll".equals(activity.whereFlag)) {
			bundle.putString("typeId", "00");
		}
		bundle.putStringArray("merchIdWap", merchIdWap);
		bundle.putStringArray("merchanNameWap", merchanNameWap);
		bundle.putStringArray("cardTypeWap", cardTypeWap);
		bundle.putStringArray("merchanTimeWap", merchanTimeWap);
		// 标识是从商铺列表中获得的
		bundle.putString("isMerchShop", "isMerchShop");
		intent.putExtras(bundle);
		AppLog.i(activity.logTag, "跳转到地图界面中...");
		intent.setAction("cn.com.landania.mbank.cc.action.webmap.activity");
		activity.startActivity(intent);
	}

	MapButtonListener(EshopMerchantListActivity merchantListActivity) {
		super();

		this.activity = merchantListActivity;
	}

	final EshopMerchantListActivity activity;

}
