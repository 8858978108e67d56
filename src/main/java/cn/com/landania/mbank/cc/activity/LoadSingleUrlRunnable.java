/*
 * UI-thread task that loads the single script URL held by a SingleUrlPageClient into the
 * activity's webView2.
 */
package cn.com.landania.mbank.cc.activity;

final class LoadSingleUrlRunnable implements Runnable {
	final SingleUrlPageClient client;

	LoadSingleUrlRunnable(SingleUrlPageClient paramSingleUrlPageClient) {
		this.client = paramSingleUrlPageClient;
	}

	public final void run() {
		this.client.thread.activity.webView2
				.loadUrl(this.client.url);
	}
}
