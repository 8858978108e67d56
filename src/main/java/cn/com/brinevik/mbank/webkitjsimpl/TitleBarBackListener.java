/*
 * Picks the back-button action from the flags on UpdateTitleBarRunnable. The web history is used
 * first when the market flag is set and there is a page to go back to. Otherwise, with toHome set,
 * the selected tab decides: 1 opens the main view, 2 goes back, and 3 clears the return URL and
 * finishes. Other tab values do nothing. Without toHome, it goes back.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.UserSession;

class TitleBarBackListener implements android.view.View.OnClickListener {

	TitleBarBackListener(UpdateTitleBarRunnable parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		if (parent.isMarketGoBack && parent.outer.webView.canGoBack()) { // 商城webview返回后退
			AppLog.log(parent.outer.tag, "\u5546\u57cewebview goback");
			parent.outer.webView.goBack();
		} else if (parent.toHome) { // 返回到主页面
			AppLog.log(parent.outer.tag, "\u8fd4\u56de\u5230\u4e3b\u9875\u9762");
			int selectedTab = UserSession.getInstance().getSelectedTab();
			if (1 == selectedTab)
				parent.outer.act.startActionByName("cn.com.landania.mbank.cc.activity.MBankMainView");
			else if (2 == selectedTab)
				parent.outer.goBack();
			else if (3 == selectedTab) {
				// The return URL is cleared before finishing, so a later login does not jump back
				// to it.
				UserSession.getInstance().setReturnUrl(null);
				parent.outer.act.finish();
			}
		} else {
			parent.outer.goBack();
		}
	}

	private final UpdateTitleBarRunnable parent;
}
