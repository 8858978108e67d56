/*
 * Calls the activity's formatAmountField each time the view this listener is attached to loses
 * focus; gaining focus does nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangZhuanzActivity

final class ZzKuaHangFocusChange
    implements android.view.View.OnFocusChangeListener
{

    ZzKuaHangFocusChange(ZzKuaHangZhuanzActivity zzkuahangzhuanzactivity)
    {
        activity = zzkuahangzhuanzactivity;
    }

    public final void onFocusChange(View view, boolean hasFocus)
    {
        if (!hasFocus)
            activity.formatAmountField();
    }

    final ZzKuaHangZhuanzActivity activity;
}
