/*
 * Sliding-menu close listener that loads the login-state page into the DirectSellingBankActivity's
 * web view just once. It does so only while the activity is resumed, appState reports a login and
 * loggedIn is still false, and it then sets loggedIn so later closes skip the load.
 */
package cn.com.landania.mbank.cc.activity.electiaccout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.slidingmenu.lib.OnClosedListener;

/**
 * 滑动页面关闭监听
 *
 */
final class PageCloseListener implements OnClosedListener{
final DirectSellingBankActivity activity;
	
	PageCloseListener(DirectSellingBankActivity TheActivity){
		activity = TheActivity;
	}
	@Override
	public final void onClosed() {
		AppLog.info(activity.logTag, "页面关闭");
		if(activity.loggedIn == false && activity.appState.isLoggedIn() && activity.resumed){
			String action_url = DirectSellingBankActivity.getLoginActionUrl();
			activity.webView.loadUrl(action_url, "");
			activity.loggedIn = true;
		}
	}

}
