/*
 * Button handler that closes a page's JavaScript alert. The chrome client puts it on the dialog's
 * OK button, and pressing it confirms the held JsResult so the WebView resumes the script.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener implements DialogInterface.OnClickListener
{
    final SinaWeiBoChromeClient owner;
    final JsResult result;

    JsConfirmListener(SinaWeiBoChromeClient paramSinaWeiBoChromeClient, JsResult paramJsResult)
    {
        this.owner = paramSinaWeiBoChromeClient;
        this.result = paramJsResult;
    }
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        this.result.confirm();
    }
}
