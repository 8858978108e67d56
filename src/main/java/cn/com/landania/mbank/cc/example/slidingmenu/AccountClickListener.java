/*
 * Handles a tap on the account entry by checking the session: a logged-in user goes to the account
 * screen with an action_url of twoCodeManeger, and anyone else goes to the login screen with
 * tolastPage recorded as the place to return to.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.brinevik.mbank.common.ConfigConstants;

final class AccountClickListener implements View.OnClickListener {
	final RightFragment fragment;
	AccountClickListener(RightFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent();
		if (fragment.userSession.isLoggedIn()) {// 已经登录的情况下
			
			Bundle loadParam = new Bundle();
			// The key is stored with a null value, so it exists in the extras but carries no URL.
			loadParam.putString("load_url", null);
			loadParam.putString("action_url", "twoCodeManeger");
			intent.putExtras(loadParam);
			intent.setAction("cn.com.landania.mbank.cc.action.account");
			fragment.getActivity().startActivity(intent);
		} else {
			ConfigConstants.debugMode = true;
			fragment.userSession.setReturnUrl("tolastPage");
			intent.setAction("cn.com.landania.mbank.cc.action.login");
			Bundle loadParam = new Bundle();
			loadParam.putString("action_url", "tolastPage");
			intent.putExtras(loadParam);
			fragment.getActivity().startActivity(intent);
			// Passing 0, 0 right after startActivity turns off the transition animation for this
			// launch.
			fragment.getActivity().overridePendingTransition(0, 0);

		}
	}
}
