/*
 * WebViewClient for the shop flow: each finished page load posts a LoadUrlsRunnable, which runs
 * the activity's script URLs against the map.
 */
package cn.com.landania.mbank.cc.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MapPageFinishedClient extends WebViewClient {
	final MapLoadThread thread;

	MapPageFinishedClient(MapLoadThread paramMapLoadThread) {
		this.thread = paramMapLoadThread;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.thread.activity.runOnUiThread(new LoadUrlsRunnable(this));
	}
}
