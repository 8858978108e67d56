/*
 * Runs MbankCommonUtil.formatAmountInput on the activity's amount field after each text change,
 * keeping it formatted while the user types. The before and after callbacks do nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

// Referenced classes of package cn.com.landania.mbank.cc.activity.shortmsgbank:
//            ZzKuaHangZhuanzActivity

final class ZzKuaHangTextWatcher
    implements TextWatcher
{

    ZzKuaHangTextWatcher(ZzKuaHangZhuanzActivity zzkuahangzhuanzactivity)
    {
        activity = zzkuahangzhuanzactivity;
    }

    public final void afterTextChanged(Editable editable)
    {
    }

    public final void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        // The changed text argument is ignored; the activity's amountInput is always the field
        // formatted.
        MbankCommonUtil.formatAmountInput(activity.amountInput);
    }

    final ZzKuaHangZhuanzActivity activity;
}
