/*
 * Stores the row tapped in the fund account dialog as the activity's selectedIndex, for
 * FundConfirmListener to read when the positive button is pressed.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class FundSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    FundSelectionListener(FundAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.selectedIndex = which;
    }

    final FundAccountPickerListener parent;
}
