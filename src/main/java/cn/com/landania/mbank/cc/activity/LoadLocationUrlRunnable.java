/*
 * UI-thread task that loads the script URL held by a LocationPageClient into the activity's
 * webView2. It reaches the view through the client's MapLoadThread.
 */
package cn.com.landania.mbank.cc.activity;

final class LoadLocationUrlRunnable implements Runnable {
	final LocationPageClient client;

	LoadLocationUrlRunnable(LocationPageClient paramLocationPageClient) {
		this.client = paramLocationPageClient;
	}

	public final void run() {
		this.client.thread.activity.webView2
				.loadUrl(this.client.url);
	}
}
