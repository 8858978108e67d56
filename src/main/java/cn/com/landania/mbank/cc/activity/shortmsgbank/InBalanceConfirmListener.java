/*
 * Applies the pick from the history account dialog. The entry at pendingIndex, minus its leading
 * '*', goes into extraInput. Every entry in historyAccounts then loses its first character, so the
 * list is plain again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class InBalanceConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    InBalanceConfirmListener(InBalanceQueryListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.extraInput.setText(parent.activity.historyAccounts[parent.activity.pendingIndex].substring(1));
        if(parent.activity.historyAccounts.length > 0)
        {
            for(int i = 0; i < parent.activity.historyAccounts.length; i++)
                parent.activity.historyAccounts[i] = parent.activity.historyAccounts[i].substring(1);

        }
    }

    final InBalanceQueryListener parent;
}
