/*
 * Runnable that loads the host's loadUrl into its webView, passing an empty second argument.
 */
package cn.com.landania.mbank.cc.share;

final class ShareWebViewLoader implements Runnable {

	final ShareWebView host;

	ShareWebViewLoader(ShareWebView activity) {
		host = activity;
	}

	@Override
	public final void run() {
		host.webView.loadUrl(host.loadUrl, "");
	}

}
