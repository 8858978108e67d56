/*
 * Self-rescheduling task that deletes one character per run from the activity's edit text until
 * the text is empty, then ends the repeat.
 */
package cn.com.landania.mbank.cc.keyboard;

final class PollTextRunnable
    implements Runnable
{

    PollTextRunnable(PlainNumKeyboardAct activity)
    {
        super();
        this.activity = activity;
    }

    public final void run()
    {
        CharSequence txt = activity.editText.getText();
        if (txt != null && !"".equals(txt.toString()))
        {
            // keep deleting one character every 100 ms while text remains
            activity.editText.deleteChar();
            activity.handler.postDelayed(this, 100L);
        } else
        {
            // Example with "12": the first run leaves "1", the run 100 ms later leaves "", and the
            // next run finds the text empty and stops.
            PlainNumKeyboardAct.stopRepeatingDelete(activity);
        }
    }

    private final PlainNumKeyboardAct activity;
}
