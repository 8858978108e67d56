/*
 * Saves the tapped row of the payee dialog in the activity's tempIndex, which
 * OutAccountConfirmListener reads when the positive button is pressed.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class OutAccountSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    OutAccountSelectionListener(OutAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.tempIndex = which;
    }

    final OutAccountPickerListener parent;
}
