package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * The title bar's 重置 button: restores the default dates.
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
