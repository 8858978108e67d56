/*
 * Stores the row checked in the saved-payment-account dialog as the activity's selectedIndex. The
 * confirm handler reads that index, and the next dialog opening preselects it.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangAccountPickClick

final class ZzKuaHangAccountChoiceClick
    implements android.content.DialogInterface.OnClickListener
{

    ZzKuaHangAccountChoiceClick(ZzKuaHangAccountPickClick zzkuahanngaccountpickclick)
    {
        pickClick = zzkuahanngaccountpickclick;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        pickClick.activity.selectedIndex = which;
    }

    final ZzKuaHangAccountPickClick pickClick;
}
