/*
 * A WebViewClient that logs each finished page load and asks its WebKitView to close the wait
 * panel.
 */
package cn.com.brinevik.mbank.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.AppLog;

final class DialogDismissClient extends WebViewClient {
	final WebKitView webKitView;

	DialogDismissClient(WebKitView webkitview) {
		super();
		webKitView = webkitview;
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		AppLog.info("WebKitView", "dismissAlertDialog页面加载完毕！！！");
		webKitView.dismissWaitDialog();
	}
}
