/*
 * Hides the soft keyboard for the loan amount, rate and term fields, then recalculates the loan
 * with unitScale set to 2. The service name "input_method" is the value of
 * Context.INPUT_METHOD_SERVICE; unitScale stays 2 on the activity until another listener changes
 * it.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final  class LoanHideKeyboardClickListener implements View.OnClickListener{
	final AssistantGeRenDaiKuanActivity activity;
	LoanHideKeyboardClickListener(AssistantGeRenDaiKuanActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		InputMethodManager  inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
		inputMethodManager.hideSoftInputFromWindow(activity.loanAmountInput.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(activity.rateInput.getWindowToken(), 0);
		inputMethodManager.hideSoftInputFromWindow(activity.termInput.getWindowToken(), 0);
		activity.unitScale=2;
		AssistantGeRenDaiKuanActivity.calculate(activity, activity.calcType, activity.unitScale);
		
	}
}
