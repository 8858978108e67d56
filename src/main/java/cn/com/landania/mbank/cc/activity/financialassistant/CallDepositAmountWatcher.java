/*
 * Reacts to edits of the call-deposit amount by rechecking the date gap, then either recalculating
 * interest or showing 0.00. Each edit updates showResultFlag on CallDepositActivity and may
 * increment its offset counter, which CallDepositCancelClickListener sets back to 0.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class CallDepositAmountWatcher implements TextWatcher {
    
    final CallDepositActivity activity;
    
    CallDepositAmountWatcher(CallDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AppLog.debug(activity.className, "afterTextChanged...");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        AppLog.debug(activity.className, "beforeTextChanged...");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        AppLog.debug(activity.className, "onTextChanged...");
        // A short gap counts only when neither resultPending nor updating is set; offset makes the
        // warning appear on the first such edit only, until offset is cleared.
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
        String inputVal = activity.amountInput.getText().toString().replaceAll(",", "");
        inputVal = StringUtils.isBlank(inputVal) ? "0" : inputVal;
        float inputFloat = Float.valueOf(inputVal);
        // This runs even when showResultFlag was just set false; the zero write below comes after
        // it, so a short date gap still ends with 0.00 shown.
        if (inputFloat >= activity.maxAmount) {
            activity.calculateAndShow();
        } 
        
        if (inputFloat < activity.maxAmount || !activity.showResultFlag) {
            MbankCommonUtil.setViewText(activity, R.id.callDepositInterestTextView, "0.00");
        }
        
    }
    
}
