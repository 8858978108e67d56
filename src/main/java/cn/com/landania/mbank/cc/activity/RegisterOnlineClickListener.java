/*
 * Opens online registration without login: it fills the device placeholders of the registOnline
 * template, stores the result under registOnlineTemp, saves the session's return URL and starts
 * the home action for a result, with that key as load_url.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.crypto.DigestUtil;

import java.net.URLEncoder;

final class RegisterOnlineClickListener implements View.OnClickListener {
    final LoginController owner;

    RegisterOnlineClickListener(LoginController lc) {
        owner = lc;
    }

	@Override
	public final void onClick(View v) {
		AppLog.info(owner.logTag, "客户签约,注册不需要登录,直接加载页面.");

		Bundle bd = new Bundle();
		bd.putString("action_url", null);
		bd.putString("load_url", "registOnlineTemp");

		// The digest of the device ID is URL-encoded like the raw ID and the device summary below;
		// only the device type goes in without encoding.
		String deviceDigest = DigestUtil.digest(owner.deviceId);
		deviceDigest = URLEncoder.encode(deviceDigest);
		// Each replace returns a new string, so the template under registOnline stays intact for
		// the next click; a missing key gives null and the first replace throws.
		String regOnlineUrl = (String) ServerUrls.pagePaths
				.get("registOnline");
        regOnlineUrl = regOnlineUrl.replace(
                "@DeviceDigest", deviceDigest);
        regOnlineUrl = regOnlineUrl.replace(
                "@DeviceType", ConfigConstants.deviceType);
        regOnlineUrl = regOnlineUrl.replace(
                "@DeviceInfo",
                URLEncoder.encode(owner.deviceId));
        regOnlineUrl = regOnlineUrl
                .replace("@appDevId",
                        URLEncoder.encode(AndroidUtil.getDeviceSummary((Context) owner.activity)));
        AppLog.info(owner.logTag, "客户签约url:" + regOnlineUrl);
		ServerUrls.pagePaths.put("registOnlineTemp", regOnlineUrl);

		// The current return URL is copied to the saved one before leaving, so it is still held in
		// the session after registration.
		UserSession.getInstance().setSavedReturnUrl(
				UserSession.getInstance().getReturnUrl());
		AppLog.info(owner.logTag, "签约成功后进入的页面:" + owner.landingPage);
		Intent intent = new Intent();
		AppLog.info(owner.logTag, "客户签约nativeLocation:" + owner.nativeLocation);
		intent.putExtra("navigationLoaction", owner.nativeLocation);
		intent.putExtras(bd);
		intent.setAction("cn.com.landania.mbank.cc.action.home");
		// Request code 1 lets the owning activity's result callback tell this return apart from
		// other started activities.
		owner.activity.startActivityForResult(intent, 1);
		owner.activity.overridePendingTransition(0, 0);

	}

}
