/*
 * When a page finishes loading, loads the two stored URLs one after the other, first then second,
 * into the owner thread's activity WebView.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载结束后依次加载两个url
 */
final class PageLoadedWebClient extends WebViewClient {
	final MarkerLoadThread owner;
	final String firstUrl;
	final String secondUrl;

	PageLoadedWebClient(MarkerLoadThread markerloadthread, String s,
			String s1) {
		owner = markerloadthread;
		firstUrl = s;
		secondUrl = s1;
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		owner.activity.webView.loadUrl(firstUrl);
		owner.activity.webView.loadUrl(secondUrl);
	}
}
