/*
 * Records the row checked in the saved-payment-account dialog by writing its index into the
 * activity's selectedIndex. The confirm handler reads that index, and the next opening of the
 * dialog shows it checked.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiAccountPickClick

final class ZzHangNeiAccountChoiceClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzHangNeiAccountChoiceClick(ZzHangNeiAccountPickClick zzhanngneiaccountpickclick)
    {
        pickClick = zzhanngneiaccountpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        pickClick.activity.selectedIndex = which;
    }

    final ZzHangNeiAccountPickClick pickClick;
}
