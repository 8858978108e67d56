/*
 * Checks a start date picked in a DatePickerDialog against the date shown in endDateView, and only
 * stores the start fields and startDateParam once that check passes.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.Date;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final AccountDetailDatePickListener owner;

	DateSetListener(AccountDetailDatePickListener accountdetaildatepicklistener) {
		super();
		owner = accountdetaildatepicklistener;
	}

	@Override
	public final void onDateSet(DatePicker datepicker, int i, int j, int k) {
		String s = ExtendedStringUtils.formatDate(i, j, k);
		// The Date constructor takes the year minus 1900 and the same zero-based month the picker
		// passes, so j needs no shift here.
		String s1 = ExtendedStringUtils.shiftDate(new Date(i - 1900, j, k), 90);
		AppLog.log(owner.activity.tag, (new StringBuilder("设置后的日期Date:")).append(j).toString());
		// Dates are compared as strings, so the check relies on formatDate and the end view using
		// the same text layout; a later start is refused and nothing is stored.
		if (s.compareTo(owner.activity.endDateView.getText().toString()) > 0) {
			DialogUtil.showMessage((Context) owner.activity.currentActivity, "起始日期不能大于截止日期");
			return;
		}
		// limit the end date to 90 days after the chosen start date
		if (s1.compareTo(owner.activity.endDateView.getText().toString()) <= 0) {
			owner.activity.endDateView.setText(s1);
		}
		owner.activity.startYear = i;
		owner.activity.startMonth = j;
		owner.activity.startDay = k;
		String s2 = ExtendedStringUtils.formatDateParam(owner.activity.startYear, owner.activity.startMonth, owner.activity.startDay);
		owner.activity.startDateParam = s2;
		owner.activity.startDateView.setText(s);
	}
}
