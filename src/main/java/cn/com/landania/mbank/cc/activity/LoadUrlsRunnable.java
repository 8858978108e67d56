/*
 * Runs on the UI thread once the map page has finished and feeds it scripts in a fixed order:
 * every entry of activity.jsUrls, then pantoUrl, then myLocUrl unless fromNavigation is the string
 * "true". Afterwards it sends 1 to updateHandler, a code MapLoadHandler treats as map-ready.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;

final class LoadUrlsRunnable implements Runnable {
	final MapPageFinishedClient client;

	LoadUrlsRunnable(MapPageFinishedClient paramMapPageFinishedClient) {
		this.client = paramMapPageFinishedClient;
	}

	public final void run() {
		int i = 0;
		while (true) {
			if (i >= this.client.thread.activity.jsUrls.length) {
				this.client.thread.activity.webView2.loadUrl(this.client.thread.activity.pantoUrl);
				if (!this.client.thread.fromNavigation.equals("true")) {
					this.client.thread.activity.webView2.loadUrl(this.client.thread.activity.myLocUrl);
					AppLog.debug(this.client.thread.activity.logTag, "加載的mloc url是" + this.client.thread.activity.myLocUrl);
				}
				this.client.thread.activity.updateHandler
						.sendEmptyMessage(1);
				return;
			}
			this.client.thread.activity.webView2
					.loadUrl(this.client.thread.activity.jsUrls[i]);

			AppLog.debug(this.client.thread.activity.logTag, "web中load的url是:" + this.client.thread.activity.jsUrls[i]);

			i++;
		}
	}
}
