/*
 * When the date field gains focus, makes both date inputs non-focusable and rechecks the gap
 * between them, setting showResultFlag on CallDepositActivity. Unlike the text watchers, it shows
 * the warning on every failing check, not only the first; losing focus does nothing.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class CallDepositDateFocusListener implements View.OnFocusChangeListener {
    
    final CallDepositActivity activity;
    
    CallDepositDateFocusListener(CallDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.endDateInput.setFocusable(false);
            activity.startDateInput.setFocusable(false);
            long days = activity.daysBetween();
            if (days < activity.minDays && !activity.resultPending && !activity.updating) {
                activity.showResultFlag = false;
                DialogUtil.showMessage(activity.context, "初始存入日期须在提取日期前" + activity.minDays + "天或" + activity.minDays + "天以上");
            } else {
                activity.showResultFlag = true;
            }
        }
    }
}
