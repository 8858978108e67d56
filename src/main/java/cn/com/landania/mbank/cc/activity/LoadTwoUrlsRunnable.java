/*
 * UI-thread task that loads a TwoUrlPageClient's two URLs into webView2, firstUrl before
 * secondUrl. This matches the order in which MapLoadThread passed them.
 */
package cn.com.landania.mbank.cc.activity;

final class LoadTwoUrlsRunnable implements Runnable {
	final TwoUrlPageClient client;

	LoadTwoUrlsRunnable(TwoUrlPageClient paramTwoUrlPageClient) {
		this.client = paramTwoUrlPageClient;
	}

	public final void run() {
		this.client.thread.activity.webView2
				.loadUrl(this.client.firstUrl);
		this.client.thread.activity.webView2
				.loadUrl(this.client.secondUrl);
	}
}
