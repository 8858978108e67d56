/*
 * Resets the loan form: amount and term to "0", the rate to the stored gedai099 value, and every
 * input and result view to 23 sp text. calcType and unitScale are left as they are.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoanResetClickListener implements View.OnClickListener{
	final AssistantGeRenDaiKuanActivity activity;
	LoanResetClickListener(AssistantGeRenDaiKuanActivity activity) {
		this.activity = activity;
	}
	@Override
	public final  void onClick(View v) {
		AppLog.info(activity.className,"重置按钮,设置字体。");
    	activity.loanAmountInput.setText("0");
    	activity.termInput.setText("0");
    	// subSequence(0, 6) keeps the first six characters, which is the whole default "7.0500"; a
    	// stored value shorter than six characters makes it throw.
    	activity.rateInput.setText(MbankCommonUtil.padTwoDecimals(activity.ratePrefs.getString("gedai099", "7.0500").subSequence(0, 6).toString()));
    	// A focused field gets its cursor after the new text: index 1 for "0", the full length for
    	// the rate.
    	if(activity.loanAmountInput.isFocused()){
    		activity.loanAmountInput.setSelection(1);
    	}
    	if(activity.termInput.isFocused()){
    		activity.termInput.setSelection(1);
    	}
    	if(activity.rateInput.isFocused()){
    		activity.rateInput.setSelection(activity.rateInput.getText().toString().length());
    	}
    	// Size unit 2 is TypedValue.COMPLEX_UNIT_SP.
    	activity.loanAmountInput.setTextSize(2, 23.0F);
    	activity.termInput.setTextSize(2, 23.0F);
    	activity.rateInput.setTextSize(2, 23.0F);
    	activity.totalRepaymentView.setTextSize(2, 23.0F);
    	activity.totalInterestView.setTextSize(2, 23.0F);
				
	}
}
