/*
 * Checks a date picked in a DatePickerDialog against the activity's optional bounds and, if it
 * passes, injects it into a JavaScript call in the activity's WebView. The date is formatted with
 * the activity's dateFormat, wrapped in single quotes and kept in selectedDate. A date before
 * minDate or after maxDate only shows the matching error message, and only when that message has
 * text.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import java.util.Date;

/**
 * <pre>
 * 
 * DatePicker的OnDateSetListener。
 * </pre>
 */

final class YTActivityDateSetListener implements DatePickerDialog.OnDateSetListener {

	final YTActivityFirst firstActivity;
	
	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 *
	 * @param firstActivity
	 */
	YTActivityDateSetListener(YTActivityFirst firstActivity) {
		this.firstActivity = firstActivity;
	}

	
	
	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// This Date constructor takes years since 1900 and a zero-based month, the same month
		// numbering DatePicker passes, hence year - 1900.
		firstActivity.selectedDate = "'" + firstActivity.dateFormat.format(
		        new Date(year - 1900, month, day)) + "'";
		AppLog.debug("minDate", "" + firstActivity.minDate);
		// Each bound applies only when it is exactly 10 characters. The quotes are stripped before
		// comparing, and string comparison orders dates correctly when both sides share a
		// fixed-width, year-first layout.
		if (firstActivity.minDate != null && firstActivity.minDate.length() == 10 && firstActivity.selectedDate.replaceAll("'", "").compareTo(firstActivity.minDate) < 0) {
			if (MbankCommonUtil.hasText(firstActivity.minErrorMessage))
				YTActivityFirst.showMessage(firstActivity, firstActivity.minErrorMessage);
			AppLog.debug("minErrMsg", "" + firstActivity.minErrorMessage);
			AppLog.debug("minDate", "" + firstActivity.selectedDate.compareTo(firstActivity.minDate));
		} else if (firstActivity.maxDate != null && firstActivity.maxDate.length() == 10 && firstActivity.selectedDate.replaceAll("'", "").compareTo(firstActivity.maxDate) > 0) {
			if (MbankCommonUtil.hasText(firstActivity.maxErrorMessage))
				YTActivityFirst.showMessage(firstActivity, firstActivity.maxErrorMessage);
			AppLog.debug("maxErrMsg", "" + firstActivity.maxErrorMessage);
			AppLog.debug("maxDate", "" + firstActivity.selectedDate.compareTo(firstActivity.maxDate));
		} else {
			AppLog.debug("selectdata", firstActivity.selectedDate);
			// The @ placeholder receives the quoted date. For example, f(@) becomes f('<formatted
			// date>'), which then runs as a javascript: URL in the page.
			firstActivity.jsFunction = firstActivity.jsFunction.replace("@", firstActivity.selectedDate);
			AppLog.debug("excutFun", firstActivity.jsFunction);
			firstActivity.progressView.getWebView().loadUrl("javascript:" + firstActivity.jsFunction);
		}
	}

}
