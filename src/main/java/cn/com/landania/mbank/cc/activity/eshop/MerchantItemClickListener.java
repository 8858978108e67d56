/*
 * Handles taps on merchant rows. In edit mode, which means the edit button is visible and reads
 * "完成", a tap removes that favorite from the "shareMerchan" string and then from merchantItems.
 * Otherwise it opens the merchant detail screen with the row's id, name, card type and time, plus
 * the current type and entry flag.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 增加商铺监听器
 */
final class MerchantItemClickListener implements AdapterView.OnItemClickListener {

	MerchantItemClickListener(EshopMerchantListActivity merchantListActivity) {
		super();

		this.activity = merchantListActivity;
	}

	// 单击事件
	@Override
	public final void onItemClick(AdapterView adView, View view, int position,
			long id) {
		// 编辑状态下点击条目，从收藏中删除该商户
		if (activity.editButton.getVisibility() == View.VISIBLE
				&& "完成".equals(activity.editButton.getText())) {
			StringBuffer sBuffer = new StringBuffer();
			activity.shareMerchantText = activity.collectPrefs.getString(
					"shareMerchan", "first");
			activity.cityNames = activity.shareMerchantText.split("-");
			List merchans = new ArrayList();
			// The stored string is reversed so that list position 0 matches the last stored entry.
			// For example, "a-b-c" gives [c, b, a]. Tapping position 0 removes c, and reversing
			// back and joining gives "a-b". The join puts no '-' after the last entry.
			for (int j = activity.cityNames.length - 1; j >= 0; j--) {
				merchans.add(activity.cityNames[j]);
			}
			merchans.remove(position);
			List merch = new ArrayList();
			for (int h = merchans.size() - 1; h >= 0; h--) {
				merch.add(merchans.get(h));
			}
			for (int i = 0; i < merch.size(); i++) {
				if (i == merch.size() - 1) {
					sBuffer.append((String) merch.get(i));
				} else {
					sBuffer.append((String) merch.get(i)).append("-");
				}
			}
			SharedPreferences.Editor editor = activity.collectPrefs.edit();
			editor.putString("shareMerchan", sBuffer.toString());
			// The row is removed in memory only if commit succeeds. Message 4 then tells the
			// handler to refresh.
			if (editor.commit()) {
				activity.merchantItems.remove(position);
				activity.mainHandler.sendEmptyMessage(4);
			}
			// 拼接字符串，跳转到商铺详情
		} else {
			// A position at or past the item count is the load-more footer, so it is ignored.
			if (position >= activity.merchantItems.size()) {
				return;
			}
			String shopId = ((Map) activity.merchantItems.get(position)).get(
					"merchId").toString();
			String shopName = ((Map) activity.merchantItems.get(position)).get(
					"merchName").toString();
			String cardType = ((Map) activity.merchantItems.get(position)).get(
					"cardType").toString();
			String merchTime = ((Map) activity.merchantItems.get(position))
					.get("merchTime").toString();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("merchId", shopId);
			bundle.putString("merchName", shopName);
			bundle.putString("cardType", cardType);
			bundle.putString("merchTime", merchTime);
			// Adding "" turns the int typeId into a string, for example -1 becomes "-1".
			bundle.putString("typeId", activity.typeId + "");
			bundle.putString("WHEREFLAG", activity.whereFlag);
			AppLog.i(activity.logTag, "传递的参数：" + bundle);
			intent.putExtras(bundle);
			intent
					.setAction("cn.com.landania.mbank.cc.activity.eshop.EshopMerchanrDetailActivity");
			activity.startActivity(intent);
			activity.overridePendingTransition(0, 0);
		}
	}

	final EshopMerchantListActivity activity;

}
