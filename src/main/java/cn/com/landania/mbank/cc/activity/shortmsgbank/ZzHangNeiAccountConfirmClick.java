/*
 * Applies the saved-account choice when the dialog's positive button is pressed. The selected
 * entry, minus its first character, goes into the payment account field. Every entry in the
 * activity's list then loses its first character, which removes the "*" the pick handler added.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiAccountPickClick

final class ZzHangNeiAccountConfirmClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzHangNeiAccountConfirmClick(ZzHangNeiAccountPickClick zzhanngneiaccountpickclick)
    {
        pickClick = zzhanngneiaccountpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // selectedIndex must be within savedAccounts; for the entry "*1234" the field receives
        // "1234".
        pickClick.activity.accountInput.setText(pickClick.activity.savedAccounts[pickClick.activity.selectedIndex].substring(1));
        if (pickClick.activity.savedAccounts.length > 0)
        {
            for (int i = 0; i < pickClick.activity.savedAccounts.length; i++)
                pickClick.activity.savedAccounts[i] = pickClick.activity.savedAccounts[i].substring(1);

        }
    }

    final ZzHangNeiAccountPickClick pickClick;
}
