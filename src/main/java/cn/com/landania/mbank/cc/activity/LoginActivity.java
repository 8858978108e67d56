package cn.com.landania.mbank.cc.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.com.brinevik.mbank.views.WebKitView;
import cn.com.landania.mbank.cc.R;

/**
 * 登录页面: the screen of the app's login action (cn.com.landania.mbank.cc.action.login). It opens
 * with its side panel's sign-in form; after a sign-in it goes on to the caller's return key, as
 * the account screens do: gotoMBank finishes it for "tolastPage", opens a partner's page screen,
 * or loads the key's page into this screen's page view.
 */
public class LoginActivity extends YTActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_main);
		webView = new WebKitView(this, this);
		((LinearLayout) findViewById(R.id.webview)).addView(webView.createView());
		gotoLogin();
	}

	@Override
	public final void refreshView() {
		super.refreshView();
		gotoMBank(LoginController.pendingKey);
	}
}
