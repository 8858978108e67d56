/*
 * Once the map page finishes loading, runs only the centering script and sends 5 to uiHandler. It
 * serves queries with no results or a failed request, so the map shows just the device location
 * and the progress indicator closes.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.AppLog;

final class SimplePageClient extends WebViewClient {
    private final MapLoadHandler mapHandler;
    private final String         script;

    SimplePageClient(final MapLoadHandler mapHandler, final String script) {
        this.mapHandler = mapHandler;
        this.script = script;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        this.mapHandler.activity.webView.loadUrl(this.script);
        AppLog.d(this.mapHandler.activity.logTag, "在函数onPageFinished中 页面载入完毕");
        this.mapHandler.activity.uiHandler.sendEmptyMessage(5);
    }
}
