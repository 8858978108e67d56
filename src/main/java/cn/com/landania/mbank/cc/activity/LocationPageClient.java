/*
 * WebViewClient that waits for each page load to finish and then posts a LoadLocationUrlRunnable.
 * That runnable runs the stored javascript URL against the loaded map page.
 */
package cn.com.landania.mbank.cc.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LocationPageClient extends WebViewClient {
	final MapLoadThread thread;

	final String url;

	LocationPageClient(MapLoadThread paramMapLoadThread, String url) {
		this.thread = paramMapLoadThread;
		this.url = url;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.thread.activity.runOnUiThread(new LoadLocationUrlRunnable(this));
	}
}
