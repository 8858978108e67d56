/*
 * Reformats the amount field on every text change by passing it to
 * MbankCommonUtil.formatAmountInput; the before and after callbacks do nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

/**
 * 信用卡还款Text监听器
 *
 */
final class RefundTextWatcher implements TextWatcher {
    final CcBenHangRefundActivity activity;
    /**
     * 信用卡Text监听器包装类
     *
     * @param activity
     */
    RefundTextWatcher(CcBenHangRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void afterTextChanged(Editable s) {}
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {}
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        // If formatAmountInput rewrites the field, this callback fires again for that change, so
        // the call must leave already-formatted text unchanged for the chain to stop.
        MbankCommonUtil.formatAmountInput(activity.amountInput);
    }
}
