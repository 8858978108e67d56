/*
 * Click listener that sends message 0 to the activity's handler, which then marks the keyboard
 * ready and submits the password.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class RefreshClickListener
    implements android.view.View.OnClickListener
{

    RefreshClickListener(PassguardKeyboardActDS activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.handler.sendEmptyMessage(0);
    }

    private final PassguardKeyboardActDS activity;
}
