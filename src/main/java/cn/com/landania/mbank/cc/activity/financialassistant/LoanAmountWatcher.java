/*
 * After every edit of the loan amount field, limits the input with a length argument of 10 and
 * resizes it. It then resets the unit scale to 1 and reruns the activity's static calculate with
 * the current calcType.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoanAmountWatcher implements TextWatcher {

    final AssistantGeRenDaiKuanActivity activity;

    LoanAmountWatcher(AssistantGeRenDaiKuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

        // 金额输入框限制
        MbankCommonUtil.formatAmountInputLimited(
                activity.loanAmountInput,
                10);

        MbankCommonUtil.adjustTextSize(activity.loanAmountInput, false);

        // Reset on each edit, so calculate always runs with a scale of 1 after the amount changes.
        activity.unitScale = 1;

        AssistantGeRenDaiKuanActivity.calculate(activity, activity.calcType, activity.unitScale);

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
