/*
 * WebView client for the Weibo screen that keeps all link navigation inside the same WebView and
 * refuses pages whose SSL certificate fails.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SinaWeiBoWebViewClient extends WebViewClient
{
    final SinaWeiBoActivity activity;

    SinaWeiBoWebViewClient(SinaWeiBoActivity paramSinaWeiBoActivity)
    {
        this.activity = paramSinaWeiBoActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    SinaWeiBoWebViewClient(SinaWeiBoActivity paramSinaWeiBoActivity, byte paramByte)
    {
        this(paramSinaWeiBoActivity);
    }

    public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
    {
        // cancel aborts the load instead of going on past the certificate error.
        paramSslErrorHandler.cancel();
    }

    public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
        // Loading the URL here and returning true stops the system from handing the link to
        // another app.
        paramWebView.loadUrl(paramString);
        return true;
    }
}
