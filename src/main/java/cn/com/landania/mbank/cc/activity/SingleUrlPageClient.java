/*
 * WebViewClient holding one marker script; each time a page finishes loading, it posts a
 * LoadSingleUrlRunnable to run that script in webView2.
 */
package cn.com.landania.mbank.cc.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SingleUrlPageClient extends WebViewClient {
	final MapLoadThread thread;
	final String url;

	SingleUrlPageClient(MapLoadThread mapLoadThread, String paramString) {
		this.thread = mapLoadThread;
		this.url = paramString;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.thread.activity.runOnUiThread(new LoadSingleUrlRunnable(this));
	}
}
