/*
 * Click handler that resets the activity's offset and opens a date dialog preset to its stored
 * start date.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.app.DatePickerDialog;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class DatePickerClickListener implements View.OnClickListener {
	final CallDepositActivity activity;

	DatePickerClickListener(CallDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.offset = 0;
		AppLog.debug(activity.className, "存入MyLoanRQSpinnerListener");
		// Whatever date the user confirms goes to startDateListener and is not handled here; the
		// month passed is zero-based, as DatePickerDialog expects.
		DatePickerDialog dialog = new DatePickerDialog(activity,
				activity.startDateListener, activity.startYear,
				activity.startMonth, activity.startDay);
		dialog.show();
	}
}
