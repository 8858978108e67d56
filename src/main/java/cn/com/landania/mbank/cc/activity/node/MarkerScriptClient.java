/*
 * Each time a page finishes loading in the web view, runs one stored JavaScript URL through the
 * activity's web view, placing the area marker once the map page is ready.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MarkerScriptClient extends WebViewClient
{
	final MarkerLoadThread loader;
	final String script;

	MarkerScriptClient(MarkerLoadThread loader, String script) {
		this.loader = loader;
		this.script = script;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		loader.activity.webView.loadUrl(script);
	}
}
