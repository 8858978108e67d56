/*
 * Keeps the call-deposit amount field formatted and decides, on each edit, whether the interest
 * result is recalculated or reset to 0.00. It reads and writes state held on CallDepositActivity:
 * amountInput, showResultFlag, maxAmount and resultText, which records the amount text last acted
 * on. The before and after callbacks only log.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import org.apache.commons.lang.StringUtils;

final class CallDepositAmountTextWatcher implements TextWatcher {
    
    final CallDepositActivity activity;
    
    CallDepositAmountTextWatcher(CallDepositActivity activity) {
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
        MbankCommonUtil.formatAmountInputLimited(activity.amountInput, 10);
        MbankCommonUtil.adjustTextSize(activity.amountInput, false);

        // Commas are stripped and blank text becomes "0", so "1,200" parses as 1200.0 and an empty
        // field as 0.0; text that is not a number makes Float.valueOf throw.
        String inputVal = activity.amountInput.getText().toString().replaceAll(",", "");
        inputVal = StringUtils.isBlank(inputVal) ? "0" : inputVal;
        // Recalculation is skipped while the text still equals resultText, and also while
        // showResultFlag is false.
        if (!activity.resultText.equals(activity.amountInput.getText().toString())) {
        	if (activity.showResultFlag) {
        		float inputFloat = Float.valueOf(inputVal);
        		if (inputFloat >= activity.maxAmount) {
        			activity.calculateAndShow();
        			activity.resultText = activity.amountInput.getText().toString();
        		} 
        	}
        }
        // Any amount below maxAmount shows 0.00 and records the text in resultText, whether or not
        // the block above ran.
        float inputFloat = Float.valueOf(inputVal);
        if (inputFloat < activity.maxAmount) {
        	MbankCommonUtil.setViewText(activity, R.id.callDepositInterestTextView, "0.00");
        	activity.resultText = activity.amountInput.getText().toString();
        }
      }
    
}
