/*
 * WebView client for SuspensionWebActivity that loads every navigation in the same WebView; the
 * page start, finish and error callbacks only run the default behaviour.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SuspensionWebViewClient extends WebViewClient {
	
	final SuspensionWebActivity activity;

	private SuspensionWebViewClient(SuspensionWebActivity activity) {
		this.activity = activity;
	}

	/**
	 * The marker argument is ignored; this constructor only forwards to the private one.
	 */
	SuspensionWebViewClient(SuspensionWebActivity activity, byte marker) {
		this(activity);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView the app has handled the URL, and the handling is to
		// load it in this same view.
		view.loadUrl(url);
		return true;
	}
}
