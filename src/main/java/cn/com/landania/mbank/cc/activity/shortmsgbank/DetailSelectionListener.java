/*
 * Records the row tapped in the detail account dialog as the activity's selectedIndex, which
 * DetailConfirmListener reads when the positive button is pressed.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class DetailSelectionListener
    implements android.content.DialogInterface.OnClickListener
{

    DetailSelectionListener(DetailAccountPickerListener owner)
    {
        parent = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        parent.activity.selectedIndex = which;
    }

    final DetailAccountPickerListener parent;
}
