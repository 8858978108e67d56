/*
 * Calls the activity's formatAmount whenever the watched field loses focus.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

/**
 * 信用卡还款FocusChange监听器
 *
 */
final class RefundFocusChangeListener implements View.OnFocusChangeListener {
    final CcBenHangRefundActivity activity;
    /**
     * 信用卡FocusChange监听器包装类
     *
     * @param activity
     */
    RefundFocusChangeListener(CcBenHangRefundActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored; only leaving the field triggers the call.
        if (!hasFocus) {
            activity.formatAmount();
        }
    }
}
