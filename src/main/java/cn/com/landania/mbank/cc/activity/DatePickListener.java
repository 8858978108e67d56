/*
 * Handles a date chosen in a date picker. The date is formatted with the activity's dateFormat and
 * checked against a lower bound in pickedDateTitle and an upper bound in pickedDateParam. A date
 * outside the bounds shows the matching alert text, dateTag1 or dateTag2. A date inside them
 * replaces '@' in the dateTag3 script, which is then run in the web view.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import java.util.Date;

final class DatePickListener implements DatePickerDialog.OnDateSetListener {
	DatePickListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		// monthOfYear is 0-based, as this Date constructor expects, and year is offset by 1900.
		// The single quotes let the value drop into the JavaScript call as a string literal.
		this.activity.selectedDate = "'"+ this.activity.dateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth))+"'";
		AppLog.debug("minDate", this.activity.pickedDateTitle+"");
		// A bound applies only when it is exactly 10 characters long. The quotes are stripped and
		// the comparison is lexicographic, so it orders dates correctly only when dateFormat
		// yields the same zero-padded, fixed-width form as the bound.
		if (this.activity.pickedDateTitle != null
				&& this.activity.pickedDateTitle.length() == 10
				&& this.activity.selectedDate
				.replaceAll("'", "").compareTo(this.activity.pickedDateTitle) < 0) {
			if (MbankCommonUtil.hasText(this.activity.dateTag1))
				this.activity.showAlert(this.activity, this.activity.dateTag1);
			AppLog.debug("minErrMsg", "fsd" + this.activity.dateTag1);
			AppLog.debug("minDate", (this.activity.selectedDate
					.compareTo(this.activity.pickedDateTitle))+"");
		} else if (this.activity.pickedDateParam != null
				&& this.activity.pickedDateParam.length() == 10
				&& this.activity.selectedDate
				.replaceAll("'", "").compareTo(this.activity.pickedDateParam) > 0) {
			if (MbankCommonUtil.hasText(this.activity.dateTag2))
				this.activity.showAlert(this.activity, this.activity.dateTag2);
			AppLog.debug("maxErrMsg", "fsd"+ this.activity.dateTag2);
			AppLog.debug("maxDate", (this.activity.selectedDate
					.compareTo(this.activity.pickedDateParam))+ "");
		} else {

			AppLog.debug("selectdata", this.activity.selectedDate);
			// The substituted script is written back into dateTag3 before it is run.
			this.activity.dateTag3 = this.activity.dateTag3
					.replace("@", this.activity.selectedDate);
			AppLog.debug("excutFun", this.activity.dateTag3);
			this.activity.webView.getWebView().loadUrl(
					"javascript:"
							+ this.activity.dateTag3);
		}
		
	}
}
