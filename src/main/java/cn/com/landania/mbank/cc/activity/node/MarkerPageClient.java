/*
 * After the map page finishes loading, runs each marker script built by MapLoadHandler, then the
 * centering script, then sends 5 to uiHandler so the progress indicator closes. Centering runs
 * last, so the map ends up on the device location after all markers are placed.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.AppLog;

final class MarkerPageClient extends WebViewClient {
	private final MapLoadHandler	mapHandler;
	private final String			script;
	
	MarkerPageClient(final MapLoadHandler mapHandler, final String script) {
		this.mapHandler = mapHandler;
		this.script = script;
	}
	
	@Override
	public final void onPageFinished(final WebView view, final String url) {
		for (int i = 0; i < this.mapHandler.nodeCount; i++) {
			this.mapHandler.activity.webView.loadUrl(this.mapHandler.markerScripts[i]);
		}
		this.mapHandler.activity.webView.loadUrl(this.script);
		AppLog.d(this.mapHandler.activity.logTag, "在函数onPageFinished中 页面载入完毕");
		this.mapHandler.activity.uiHandler.sendEmptyMessage(5);
	}
}
