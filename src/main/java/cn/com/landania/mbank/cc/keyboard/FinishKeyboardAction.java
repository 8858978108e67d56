/*
 * Adapts the passguard library's doAction callback so that, when the library invokes it, the
 * owning keyboard activity is finished.
 */
package cn.com.landania.mbank.cc.keyboard;

import cn.cmbc.passguard.doAction;

final class FinishKeyboardAction
    implements doAction
{

    FinishKeyboardAction(PassguardKeyboardActDS activity)
    {
        super();
        this.activity = activity;
    }

    public final void doActionFunction()
    {
        activity.finish();
    }

    private final PassguardKeyboardActDS activity;
}
