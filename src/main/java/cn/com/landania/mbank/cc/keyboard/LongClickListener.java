/*
 * Long-press listener that starts the activity's repeated deletion of characters.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class LongClickListener
    implements android.view.View.OnLongClickListener
{

    LongClickListener(PlainNumKeyboardAct activity)
    {
        super();
        this.activity = activity;
    }

    public final boolean onLongClick(View view)
    {
        PlainNumKeyboardAct.startRepeatingDelete(activity);
        // Returning true consumes the long press, so the view does not also report a normal click
        // for it.
        return true;
    }

    private final PlainNumKeyboardAct activity;
}
