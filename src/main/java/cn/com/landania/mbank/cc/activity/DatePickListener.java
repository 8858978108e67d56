package cn.com.landania.mbank.cc.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.CommonUtil2;

import java.util.Date;

final class DatePickListener implements DatePickerDialog.OnDateSetListener {
	DatePickListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		((YTActivity) this.activity).selectedDate = "'"+ this.activity.dateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth))+"'";
		AppLog.debug("minDate", ((YTActivity) this.activity).minDate+"");
		if (((YTActivity) this.activity).minDate != null
				&& ((YTActivity) this.activity).minDate.length() == 10
				&& ((YTActivity) this.activity).selectedDate
				.replaceAll("'", "").compareTo(((YTActivity) this.activity).minDate) < 0) {
			if (CommonUtil2.hasText(((YTActivity) this.activity).minErrorMsg))
				((YTActivity) this.activity).showErrorMessage(((YTActivity) this.activity).minErrorMsg);
			AppLog.debug("minErrMsg", "fsd" + ((YTActivity) this.activity).minErrorMsg);
			AppLog.debug("minDate", (((YTActivity) this.activity).selectedDate
					.compareTo(((YTActivity) this.activity).minDate))+"");
		} else if (((YTActivity) this.activity).maxDate != null
				&& ((YTActivity) this.activity).maxDate.length() == 10
				&& ((YTActivity) this.activity).selectedDate
				.replaceAll("'", "").compareTo(((YTActivity) this.activity).maxDate) > 0) {
			if (CommonUtil2.hasText(((YTActivity) this.activity).maxErrorMsg))
				((YTActivity) this.activity).showErrorMessage(((YTActivity) this.activity).maxErrorMsg);
			AppLog.debug("maxErrMsg", "fsd"+ ((YTActivity) this.activity).maxErrorMsg);
			AppLog.debug("maxDate", (((YTActivity) this.activity).selectedDate
					.compareTo(((YTActivity) this.activity).maxDate))+ "");
		} else {

			AppLog.debug("selectdata", ((YTActivity) this.activity).selectedDate);
			((YTActivity) this.activity).jsCallback = ((YTActivity) this.activity).jsCallback
					.replace("@", ((YTActivity) this.activity).selectedDate);
			AppLog.debug("excutFun", ((YTActivity) this.activity).jsCallback);
			((YTActivity) this.activity).webKitView.getWebView().loadUrl(
					"javascript:"
							+ ((YTActivity) this.activity).jsCallback);
		}
		
	}
}
