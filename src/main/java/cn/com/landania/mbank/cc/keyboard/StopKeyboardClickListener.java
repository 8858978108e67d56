/*
 * Click listener that first shuts down the passguard keyboard on the edit field and then finishes
 * the activity.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class StopKeyboardClickListener
    implements android.view.View.OnClickListener
{

    StopKeyboardClickListener(PassguardKeyboardActDS activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.keyboardEdit.StopPassGuardKeyBoard();
        activity.finish();
    }

    private final PassguardKeyboardActDS activity;
}
