/*
 * Opens online registration without requiring login: it fills the registOnline page template with
 * device details, stores the result in ServerUrls.pagePaths under registOnlineTemp, and launches
 * the home action with that key as load_url and tolastPage as action_url.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.crypto.DigestUtil;

import java.net.URLEncoder;

final class RegisterClickListener implements View.OnClickListener {
	final RightFragment fragment;
	RegisterClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		Log.d(fragment.tag, "客户签约,注册不需要登录,直接加载页面.");
		Bundle loadParam = new Bundle();
		loadParam.putString("action_url", "tolastPage");// 注册成功后进入该页面
		loadParam.putString("load_url", "registOnlineTemp");
		String DeviceDigest = URLEncoder.encode(DigestUtil.digest(fragment.deviceId));
		// Requires a registOnline entry in pagePaths. Each replace swaps every occurrence of its
		// placeholder, and one-argument URLEncoder.encode uses the platform default charset.
		String registOnline = ((String) ServerUrls.pagePaths.get("registOnline")).replace("@DeviceDigest",DeviceDigest);
		registOnline= registOnline.replace("@DeviceType",ConfigConstants.deviceType);
		registOnline= registOnline.replace("@DeviceInfo",URLEncoder.encode(fragment.deviceId));
		registOnline= registOnline.replace("@appDevId", URLEncoder.encode(AndroidUtil.getDeviceSummary(fragment.getActivity())));
		Log.d(fragment.tag, "客户签约url:"+registOnline);
		// Overwrites any earlier registOnlineTemp entry, so each tap rebuilds the URL from the
		// current device values.
		ServerUrls.pagePaths.put("registOnlineTemp", registOnline);
		UserSession.getInstance().setReturnUrl("registOnlineTemp");
		Log.d(fragment.tag, "签约成功后进入的页面:"+"tolastPage");
		fragment.loginState = UserSession.getInstance().getSelectedTab();// 登录状态
		Intent intent = new Intent();
		Log.d(fragment.tag, "客户签约nativeLocation:"+fragment.loginState);
		intent.putExtra("navigationLoaction", fragment.loginState);
		intent.putExtras(loadParam);
		intent.setAction("cn.com.landania.mbank.cc.action.home");
		// Request code 1 routes the result back to the activity's onActivityResult.
		fragment.getActivity().startActivityForResult(intent, 1);
		fragment.getActivity().overridePendingTransition(0, 0);
	}
}
