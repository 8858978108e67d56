/*
 * Keeps the activity's amount field formatted during typing by running
 * MbankCommonUtil.formatAmountInput on it after every text change.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzHangNeiZhuanZhangActivity

final class ZzHangNeiTextWatcher
    implements TextWatcher
{

    ZzHangNeiTextWatcher(ZzHangNeiZhuanZhangActivity zzhangneizhuanzhangactivity)
    {
        activity = zzhangneizhuanzhangactivity;
    }

    /**
     * Before and after callbacks stay empty; all work happens in onTextChanged.
     */
    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        MbankCommonUtil.formatAmountInput(activity.amountInput);
    }

    final ZzHangNeiZhuanZhangActivity activity;
}
