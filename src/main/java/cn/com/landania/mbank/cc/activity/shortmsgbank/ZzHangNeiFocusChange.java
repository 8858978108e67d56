/*
 * Reformats the activity's amount field whenever the view this listener is attached to loses
 * focus.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiZhuanZhangActivity

final class ZzHangNeiFocusChange
    implements android.view.View.OnFocusChangeListener
{

    ZzHangNeiFocusChange(ZzHangNeiZhuanZhangActivity zzhangneizhuanzhangactivity)
    {
        activity = zzhangneizhuanzhangactivity;
    }

    public final void onFocusChange(View view, boolean hasFocus)
    {
        // Gaining focus does nothing; the transfer click also calls formatAmountField, so the
        // amount is formatted even if focus never leaves.
        if (!hasFocus)
            activity.formatAmountField();
    }

    final ZzHangNeiZhuanZhangActivity activity;
}
