/*
 * Replaces the WebView's JavaScript alert with a non-cancelable AlertDialog titled 提示, whose OK
 * button confirms the result through JsConfirmListener.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class SinaWeiBoChromeClient extends WebChromeClient
{
    final SinaWeiBoActivity activity;

    SinaWeiBoChromeClient(SinaWeiBoActivity activity2)
    {
        this.activity = activity2;
    }

    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result)
    {
        new AlertDialog.Builder(this.activity.context).setTitle("提示").setMessage(message).setPositiveButton(android.R.string.ok, new JsConfirmListener(this, result)).setCancelable(false).create().show();
        // Returning true tells the WebView the alert is handled here; the script stays paused
        // until the result is confirmed.
        return true;
    }
}
