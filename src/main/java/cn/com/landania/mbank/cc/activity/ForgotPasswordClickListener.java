/*
 * Opens the password-reset page: it copies the session's current return URL into the saved one,
 * fills the device placeholders of the template under wangjimima, and stores the result under
 * wangjimimaTemp for the home action to load.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;

import java.net.URLEncoder;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginController owner;

    ForgotPasswordClickListener(LoginController lc) {
        owner = lc;
    }

	@Override
	public final void onClick(View v) {
		UserSession.getInstance().setSavedReturnUrl(
				UserSession.getInstance().getReturnUrl());

		// The template itself stays untouched, so each click rebuilds from it; the device ID is
		// URL-encoded but the device type goes in as is. A missing key gives null and replace then
		// throws.
		String reset = (String) ServerUrls.pagePaths.get("wangjimima");
        reset = reset.replace("@DeviceType", ConfigConstants.deviceType);
        reset = reset
                .replace("@DeviceInfo", URLEncoder.encode(owner.deviceId));
		ServerUrls.pagePaths.put("wangjimimaTemp", reset);

		Intent intent = new Intent();
		intent.setAction("cn.com.landania.mbank.cc.action.home");
		Bundle bd = new Bundle();
		bd.putString("action_url", null);
		bd.putString("load_url", "wangjimimaTemp");
		bd.putString("busiId", "");
		intent.putExtras(bd);
		owner.activity.startActivity(intent);
		owner.activity.overridePendingTransition(0, 0);

	}
}
