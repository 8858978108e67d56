/*
 * UI-thread task that loads the bundled WebMapV3.html asset; MapLoadThread posts it right after
 * installing LocationPageClient in the store flow.
 */
package cn.com.landania.mbank.cc.activity;

final class ShowWebMapRunnable implements Runnable {
	final MapLoadThread thread;

	ShowWebMapRunnable(MapLoadThread paramMapLoadThread) {
		this.thread = paramMapLoadThread;
	}

	public final void run() {
		this.thread.activity.webView2
				.loadUrl("file:///android_asset/WebMap/WebMapV3.html");
	}
}
