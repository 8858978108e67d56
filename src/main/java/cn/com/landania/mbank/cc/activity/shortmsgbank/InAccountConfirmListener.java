/*
 * When the bank dialog's positive button is pressed, shows the bank name at tempCount in
 * bankLabel. bankNames carries no prefix, so the entry is used as it stands.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class InAccountConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    InAccountConfirmListener(InAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.bankLabel.setText(parent.activity.bankNames[parent.activity.tempCount]);
    }

    final InAccountPickerListener parent;
}
