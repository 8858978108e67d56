package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * Passes the button click to the activity's submit method.
 */
final class CallDepositSubmitClickListener implements View.OnClickListener{
	final CallDepositActivity activity;
	CallDepositSubmitClickListener(CallDepositActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
	    activity.setDefaultDates();
	}
}
