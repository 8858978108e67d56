/*
 * A WebViewClient that logs each finished page load and closes the WebKitView wait panel.
 * createView installs it.
 */
package cn.com.brinevik.mbank.views;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.AppLog;

final class PageLoadClient extends WebViewClient {

	PageLoadClient(WebKitView webkitview) {
		super();
		webKitView = webkitview;
	}

	@Override
	public void onPageFinished(WebView arg0, String arg1) {
		AppLog.info("WebKitView", "页面加载完毕！！！");
		webKitView.dismissWaitDialog();
	}

	final WebKitView webKitView;

}
