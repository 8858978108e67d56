/*
 * On confirm, copies the saved payee at tempIndex into nameInput as it stands. These entries are
 * shown without a '*' prefix, so nothing is cut.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class OutAccountConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    OutAccountConfirmListener(OutAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.nameInput.setText(parent.activity.savedPayees[parent.activity.tempIndex]);
    }

    final OutAccountPickerListener parent;
}
