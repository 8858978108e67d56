/*
 * Applies the pick from the recent account dialog. The entry at selectedIndex, minus its leading
 * '*', goes into accountInput. Then every entry of recentAccounts loses its first character, so
 * the list holds plain account text again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class OutBalanceConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    OutBalanceConfirmListener(OutBalanceQueryListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.accountInput.setText(parent.activity.recentAccounts[parent.activity.selectedIndex].substring(1));
        if(parent.activity.recentAccounts.length > 0)
        {
            for(int i = 0; i < parent.activity.recentAccounts.length; i++)
                parent.activity.recentAccounts[i] = parent.activity.recentAccounts[i].substring(1);

        }
    }

    final OutBalanceQueryListener parent;
}
