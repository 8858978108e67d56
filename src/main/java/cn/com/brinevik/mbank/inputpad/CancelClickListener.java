/*
 * Click handler for the content pad's cancel button; it asks the JavaScript bridge held by the
 * ContentPad to hide the pad.
 */
package cn.com.brinevik.mbank.inputpad;

import android.view.View;

final class CancelClickListener
        implements View.OnClickListener
{
    CancelClickListener(ContentPad contentPad)
    {
        this.contentPad = contentPad;
    }

    public final void onClick(View v)
    {
        contentPad.jsImpl.hideContentPad();
    }

    final ContentPad contentPad;
}
