/*
 * When the loan rate field loses focus and its text begins with a dot, replaces the whole text
 * with "0"; the empty check comes first so charAt(0) never runs on an empty string.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

final class LoanDotFixFocusListener implements View.OnFocusChangeListener{
	final AssistantGeRenDaiKuanActivity activity;
	LoanDotFixFocusListener(AssistantGeRenDaiKuanActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFocusChange(View view, boolean hasFocused) {
	       if(!hasFocused){
	            String tempRate = activity.rateInput.getText().toString();
	            if(!"".equals(tempRate)&&'.'==(tempRate.charAt(0))){
	            	activity.rateInput.setText("0");
	            }
	        }
		
	}
}
