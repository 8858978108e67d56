/*
 * Holds a WebView, its context and a toolbar layout for callers. contentLayout is public and
 * starts null until a caller sets it, and the Handler binds to the constructing thread's Looper.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebViewContainer {
	public WebView webView;
	private Handler handler = new Handler();
	private Context context;
	private LinearLayout toolbarLayout;
	public LinearLayout contentLayout;

	public WebViewContainer(WebView webView, Context context,
			LinearLayout toolbarLayout) {
		super();
		this.context = context;
		this.webView = webView;
		this.contentLayout = null;
		this.toolbarLayout = toolbarLayout;
	}

}
