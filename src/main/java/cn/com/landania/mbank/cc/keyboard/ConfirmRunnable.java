/*
 * Runnable that hands the stored text to the static callback of PassguardKeyboardActDS, and does
 * nothing when no callback has been registered.
 */
package cn.com.landania.mbank.cc.keyboard;

final class ConfirmRunnable
    implements Runnable
{

    ConfirmRunnable(PassguardKeyboardActDS activity, String text)
    {
        super();
        this.activity = activity;
        this.text = text;
    }

    public final void run()
    {
        if (PassguardKeyboardActDS.callback != null)
            PassguardKeyboardActDS.callback.confirm(text);
    }

    private final PassguardKeyboardActDS activity;
    private final String text;
}
