/*
 * Copies the date chosen in the picker into the activity's end year, month and day and redraws the
 * end date; DatePicker passes the month 0-based, so endMonth holds 0 to 11.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class CallDepositDateSetListener implements DatePickerDialog.OnDateSetListener{
	final CallDepositActivity activity;
	CallDepositDateSetListener(CallDepositActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		activity.endYear = i;
		activity.endMonth = j;
		activity.endDay = k;
		CallDepositActivity.showEndDate(activity);
	}
	

}
