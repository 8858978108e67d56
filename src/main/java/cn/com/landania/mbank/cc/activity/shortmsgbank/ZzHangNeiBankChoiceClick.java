/*
 * Stores the row checked in the saved-payee dialog in the activity's tempIndex. The confirm
 * handler copies from that index, and the next dialog opening shows it checked.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiBankPickClick

final class ZzHangNeiBankChoiceClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzHangNeiBankChoiceClick(ZzHangNeiBankPickClick zzhangneibankpickclick)
    {
        pickClick = zzhangneibankpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        pickClick.activity.tempIndex = which;
    }

    final ZzHangNeiBankPickClick pickClick;
}
