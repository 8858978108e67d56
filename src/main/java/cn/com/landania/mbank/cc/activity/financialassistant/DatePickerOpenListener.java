/*
 * Click handler that opens a date dialog preset to the activity's stored end date and hands the
 * confirmed date to its endDateListener.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

final class DatePickerOpenListener implements View.OnClickListener {
	final CallDepositActivity activity;

	DatePickerOpenListener(CallDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DatePickerDialog dialog = new DatePickerDialog(activity,
				activity.endDateListener, activity.endYear, activity.endMonth,
				activity.endDay);
		dialog.show();

	}
}
