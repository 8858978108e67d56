/*
 * Applies the pick from the detail account dialog. The entry at selectedIndex, minus its leading
 * '*', goes into accountInput, and then every entry is stripped of its prefix so accountList holds
 * plain account text again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class DetailConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    DetailConfirmListener(DetailAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Read before the loop strips the prefix, since after the loop substring(1) would drop a
        // real character.
        parent.activity.accountInput.setText(parent.activity.accountList[parent.activity.selectedIndex].substring(1));
        if(parent.activity.accountList.length > 0)
        {
            for(int i = 0; i < parent.activity.accountList.length; i++)
                parent.activity.accountList[i] = parent.activity.accountList[i].substring(1);

        }
    }

    final DetailAccountPickerListener parent;
}
