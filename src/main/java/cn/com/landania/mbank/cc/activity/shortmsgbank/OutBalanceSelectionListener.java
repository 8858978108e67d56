/*
 * Stores the row tapped in the recent account dialog as the activity's selectedIndex, for
 * OutBalanceConfirmListener to read on confirm.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class OutBalanceSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    OutBalanceSelectionListener(OutBalanceQueryListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.selectedIndex = which;
    }

    final OutBalanceQueryListener parent;
}
