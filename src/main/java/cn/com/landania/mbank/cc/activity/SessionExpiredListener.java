/*
 * Dialog button listener for an expired session. It marks the app state as needing reset and
 * logged out, and stops refreshing. It clears the server cookie in UserSession and all WebView
 * cookies, then resets login and session state. The screen is then refreshed in place if it is the
 * main view or the direct-selling bank screen; otherwise the main view is started.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.WebKitView;

final class SessionExpiredListener implements DialogInterface.OnClickListener {
	/**
	 * activity supplies the log tag and app state. context is the screen used for cookie sync and
	 * for the refresh or launch that follows.
	 */
	SessionExpiredListener(YTActivity activity, YTActivity context) {
		this.activity=activity;
		this.context=context;
	}
	final YTActivity activity;
	final YTActivity context;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppLog.info(this.activity.logTag, "进入sessionTimeOut,清空session登录信息.");
		this.activity.appState.markNeedsReset();
		this.activity.appState.setLoggedIn(false);
		this.activity.appState.stopRefreshing();
		UserSession.getInstance().clearCookie(ConfigConstants.serverName);
		// Older Android versions need the CookieSyncManager instance to exist before CookieManager
		// is used.
		CookieSyncManager.createInstance(context);
		CookieManager cm = CookieManager.getInstance();
		cm.removeAllCookie();
		cm.removeSessionCookie();
		WebKitView.cookieManager = null;
		this.activity.appState.resetLogin();
		this.activity.appState.resetSession();
		if (context instanceof MBankMainView) {
			context.refreshView();
		}else if(context instanceof DirectSellingBankActivity){
			 context.refreshView();
		}else{
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
			context.startActivity(intent);
		}
	}
}
