/*
 * Receives the date confirmed in a date dialog, stores it as the activity's start date and asks
 * the activity to redisplay it.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final CallDepositActivity activity;

	DateSetListener(CallDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		activity.startYear = year;
		// DatePicker reports monthOfYear zero-based, so startMonth is stored zero-based too.
		activity.startMonth = monthOfYear;
		activity.startDay = dayOfMonth;
		CallDepositActivity.showStartDate(activity);
	}
}
