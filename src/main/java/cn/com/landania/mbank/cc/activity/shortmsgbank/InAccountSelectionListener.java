/*
 * Saves the tapped row of the bank dialog in the activity's tempCount. The same field sets the
 * checked row the next time the dialog opens.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class InAccountSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    InAccountSelectionListener(InAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.tempCount = which;
    }

    final InAccountPickerListener parent;
}
