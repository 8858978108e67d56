/*
 * WebViewClient holding two scripts; when a page finishes, it posts a LoadTwoUrlsRunnable that
 * loads firstUrl and then secondUrl. MapLoadThread passes the user's-position marker first and the
 * branch marker second.
 */
package cn.com.landania.mbank.cc.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class TwoUrlPageClient extends WebViewClient {
	final String firstUrl;
	final String secondUrl;
	final MapLoadThread thread;

	TwoUrlPageClient(MapLoadThread paramMapLoadThread, String paramString1,
			String paramString2) {
		this.thread = paramMapLoadThread;
		this.firstUrl = paramString1;
		this.secondUrl = paramString2;
	}

	public final void onPageFinished(WebView paramWebView, String paramString) {
		this.thread.activity.runOnUiThread(new LoadTwoUrlsRunnable(this));
	}
}
