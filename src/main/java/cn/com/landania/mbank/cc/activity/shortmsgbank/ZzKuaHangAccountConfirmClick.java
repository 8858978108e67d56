/*
 * On the dialog's positive button, writes the selected saved account without its first character
 * into the payment account field, then drops the first character of every entry in the activity's
 * list. This removes the pick handler's "*" prefix, e.g. "*1234" becomes "1234".
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangAccountPickClick

final class ZzKuaHangAccountConfirmClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzKuaHangAccountConfirmClick(ZzKuaHangAccountPickClick zzkuahanngaccountpickclick)
    {
        pickClick = zzkuahanngaccountpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        pickClick.activity.accountInput.setText(pickClick.activity.savedAccounts[pickClick.activity.selectedIndex].substring(1));
        if (pickClick.activity.savedAccounts.length > 0)
        {
            for (int i = 0; i < pickClick.activity.savedAccounts.length; i++)
                pickClick.activity.savedAccounts[i] = pickClick.activity.savedAccounts[i].substring(1);

        }
    }

    final ZzKuaHangAccountPickClick pickClick;
}
