/*
 * Stores the row tapped in the history account dialog as the activity's pendingIndex, read later
 * by InBalanceConfirmListener on confirm.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class InBalanceSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    InBalanceSelectionListener(InBalanceQueryListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.pendingIndex = which;
    }

    final InBalanceQueryListener parent;
}
