/*
 * Opens the login screen with no check, using the same steps as the logged-out branch of
 * AccountClickListener: tolastPage goes into both the session return URL and the action_url extra,
 * and ConfigConstants.debugMode is set before launch.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.brinevik.mbank.common.ConfigConstants;

final class LoginClickListener implements View.OnClickListener  {
	final RightFragment fragment;
	LoginClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
			ConfigConstants.debugMode = true;
			fragment.userSession.setReturnUrl("tolastPage");
			intent.setAction("cn.com.landania.mbank.cc.action.login");
			Bundle loadParam = new Bundle();
			loadParam.putString("action_url", "tolastPage");
			intent.putExtras(loadParam);
			fragment.getActivity().startActivity(intent);
			fragment.getActivity().overridePendingTransition(0, 0);
	}
}
