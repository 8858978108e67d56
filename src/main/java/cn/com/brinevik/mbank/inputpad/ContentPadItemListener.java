/*
 * Click handler for one content pad item: hides the pad through the bridge, then runs the item's
 * func text as JavaScript in the WebView by loading it as a javascript: URL.
 */
package cn.com.brinevik.mbank.inputpad;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class ContentPadItemListener
        implements View.OnClickListener
{
    ContentPadItemListener(ContentPad contentPad, String itemName, String itemFunc)
    {
        this.contentPad = contentPad;
        this.itemName = itemName;
        this.itemFunc = itemFunc;
    }

    public final void onClick(View v)
    {
        contentPad.jsImpl.hideContentPad();
        AppLog.debug("ContentPad", "namwe:" + itemName + ",func:" + itemFunc);
        // The func string is passed unescaped after the "javascript:" prefix, so it must already
        // be a complete script expression.
        contentPad.webView.loadUrl("javascript:" + itemFunc);
    }

    final String itemName;
    final String itemFunc;
    final ContentPad contentPad;
}
