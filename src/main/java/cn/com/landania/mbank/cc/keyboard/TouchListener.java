/*
 * Touch listener that ends the repeated deletion when the finger lifts, so holding the key deletes
 * and releasing it stops.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener
    implements android.view.View.OnTouchListener
{

    TouchListener(PlainNumKeyboardAct activity)
    {
        super();
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
        case 1: // ACTION_UP
            if (activity.deleteRepeating)
                PlainNumKeyboardAct.stopRepeatingDelete(activity);
            break;

        default:
            return false;
        }
        // Returning false in every case leaves the event to the view's own handling, and that
        // handling is what detects the long press that starts the repetition.
        return false;
    }

    private final PlainNumKeyboardAct activity;
}
