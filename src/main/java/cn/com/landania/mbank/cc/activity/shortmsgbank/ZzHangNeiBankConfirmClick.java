/*
 * On the dialog's positive button, copies the saved payee at tempIndex into nameInput, the field
 * the transfer handler reads as the receiving account. Entries are used unchanged, with no prefix
 * stripping.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiBankPickClick

final class ZzHangNeiBankConfirmClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzHangNeiBankConfirmClick(ZzHangNeiBankPickClick zzhangneibankpickclick)
    {
        pickClick = zzhangneibankpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        pickClick.activity.nameInput.setText(pickClick.activity.savedPayees[pickClick.activity.tempIndex]);
    }

    final ZzHangNeiBankPickClick pickClick;
}
