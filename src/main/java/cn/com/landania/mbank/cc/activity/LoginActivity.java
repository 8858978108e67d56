package cn.com.landania.mbank.cc.activity;

import android.os.Bundle;

/**
 * 登录页面: the screen of the app's login action (cn.com.landania.mbank.cc.action.login). It opens
 * with its side panel's sign-in form; after a sign-in it goes on to the caller's return key, as
 * the account screens do.
 */
public class LoginActivity extends YTActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gotoLogin();
	}

	@Override
	public final void refreshView() {
		super.refreshView();
		gotoMBank(LoginController.pendingKey);
	}
}
