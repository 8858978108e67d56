/*
 * Watches the initial-date text: when the gap to the withdrawal date is below minDays, it clears
 * showResultFlag and, on the first such edit, shows a dialog whose OK button restores the default
 * dates. The result area is then recalculated or zeroed by amount, as in CallDepositAmountWatcher.
 * It counts with dayCount rather than offset, so this dialog and the showMessage warnings are
 * limited independently.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;

final class CallDepositInitDateWatcher implements TextWatcher {
    
    final CallDepositActivity activity;
    
    CallDepositInitDateWatcher(CallDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        long days = activity.daysBetween();
        if (days < activity.minDays && !activity.resultPending && !activity.updating) {
            activity.showResultFlag = false;
            // dayCount is incremented on every short-gap edit, and the dialog is built only when
            // it equals 1.
            activity.dayCount++;
            
            if (activity.dayCount == 1) {
                // The builder uses currentActivity as its context, and the OK button is wired to
                // CallDepositDialogOkListener holding this watcher.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.currentActivity);
                builder.setTitle("提示");
                builder.setMessage("初始存入日期须在提取日期前" + activity.minDays + "天或" + activity.minDays + "天以上");
                builder.setPositiveButton("确定",new CallDepositDialogOkListener(this));
                DialogUtil.showDialog(builder);
            }
            
        } else {
            activity.showResultFlag = true;
        }
        String inputVal = activity.amountInput.getText().toString().replaceAll(",", "");
        inputVal = StringUtils.isBlank(inputVal) ? "0" : inputVal;
        float inputFloat = Float.valueOf(inputVal);
        if (inputFloat >= activity.maxAmount) {
            activity.calculateAndShow();
        } 

        if (inputFloat < activity.maxAmount || !activity.showResultFlag) {
            MbankCommonUtil.setViewText(activity, R.id.callDepositInterestTextView, "0.00");
        }
        
    }
    
}
