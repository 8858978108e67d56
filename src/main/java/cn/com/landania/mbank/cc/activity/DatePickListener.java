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
		AppLog.debug("minDate", ((YTActivity) this.activity).pickedDateTitle+"");
		if (((YTActivity) this.activity).pickedDateTitle != null
				&& ((YTActivity) this.activity).pickedDateTitle.length() == 10
				&& ((YTActivity) this.activity).selectedDate
				.replaceAll("'", "").compareTo(((YTActivity) this.activity).pickedDateTitle) < 0) {
			if (CommonUtil2.hasText(((YTActivity) this.activity).dateTag1))
				((YTActivity) this.activity).showAlert(this.activity, ((YTActivity) this.activity).dateTag1);
			AppLog.debug("minErrMsg", "fsd" + ((YTActivity) this.activity).dateTag1);
			AppLog.debug("minDate", (((YTActivity) this.activity).selectedDate
					.compareTo(((YTActivity) this.activity).pickedDateTitle))+"");
		} else if (((YTActivity) this.activity).pickedDateParam != null
				&& ((YTActivity) this.activity).pickedDateParam.length() == 10
				&& ((YTActivity) this.activity).selectedDate
				.replaceAll("'", "").compareTo(((YTActivity) this.activity).pickedDateParam) > 0) {
			if (CommonUtil2.hasText(((YTActivity) this.activity).dateTag2))
				((YTActivity) this.activity).showAlert(this.activity, ((YTActivity) this.activity).dateTag2);
			AppLog.debug("maxErrMsg", "fsd"+ ((YTActivity) this.activity).dateTag2);
			AppLog.debug("maxDate", (((YTActivity) this.activity).selectedDate
					.compareTo(((YTActivity) this.activity).pickedDateParam))+ "");
		} else {

			AppLog.debug("selectdata", ((YTActivity) this.activity).selectedDate);
			((YTActivity) this.activity).dateTag3 = ((YTActivity) this.activity).dateTag3
					.replace("@", ((YTActivity) this.activity).selectedDate);
			AppLog.debug("excutFun", ((YTActivity) this.activity).dateTag3);
			((YTActivity) this.activity).webView.getWebView().loadUrl(
					"javascript:"
							+ ((YTActivity) this.activity).dateTag3);
		}
		
	}
}
