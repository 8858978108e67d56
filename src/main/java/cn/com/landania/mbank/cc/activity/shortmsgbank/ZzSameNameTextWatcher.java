/*
 * Text watcher for ZzSameNameActivity that runs MbankCommonUtil.formatAmountInput on the owner's
 * nameInput at each change reported by onTextChanged.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class ZzSameNameTextWatcher
    implements android.text.TextWatcher
{

    ZzSameNameTextWatcher(ZzSameNameActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int i, int j, int k)
    {
    }

    /**
     * Reformats nameInput on every text change. The before and after callbacks are left empty.
     */
    @Override
    public final void onTextChanged(CharSequence text, int i, int j, int k)
    {
        MbankCommonUtil.formatAmountInput(activity.nameInput);
    }

    /**
     * Set once by the constructor; nameInput is read from the owner at every change rather than
     * captured.
     */
    final ZzSameNameActivity activity;
}
