/*
 * Rechecks the date gap whenever a date text changes, then reformats the rate input and
 * recalculates. It increments the same offset counter as CallDepositAmountWatcher, so only the
 * first short-gap edit across both shows the warning until the counter is cleared.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class CallDepositDateTextWatcher implements TextWatcher {
    
    final CallDepositActivity activity;
    
    CallDepositDateTextWatcher(CallDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start,
            int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        long days = activity.daysBetween();
        if (days < activity.minDays && !activity.resultPending && !activity.updating) {
            activity.showResultFlag = false;
            activity.offset++;
            
            if (activity.offset == 1) {
                DialogUtil.showMessage(activity.context, "初始存入日期须在提取日期前" + activity.minDays + "天或" + activity.minDays + "天以上");
            }
            
        } else {
            activity.showResultFlag = true;
        }
        
        MbankCommonUtil.formatRateInput(activity.rateInput);
        // Unlike the amount watchers, recalculation here has no amount check and runs even when
        // showResultFlag was just set false.
        activity.calculateAndShow();
    }
}
