package cn.com.landania.mbank.cc.electicorder;

import android.widget.DatePicker;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * Receives the picked date and keeps it only when it lies within the owner's minDate..maxDate,
 * with both ends included.
 */
final class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
	DateSetListener(DateClickListener dateclicklistener) {
		super();
		dateClickListener = dateclicklistener;
	}

	@Override
	public final void onDateSet(DatePicker arg0, int selectYear,
			int selectMonth, int selectDay) {
		String selectDate = ClientVerifyCode.formatDate(selectYear, selectMonth, selectDay);
		
		AppLog.debug(dateClickListener.owner.logTag, "\u8bbe\u7f6e\u540e\u7684\u65e5\u671fDate:" + dateClickListener.owner.year + "-"+ dateClickListener.owner.month + "-" + dateClickListener.owner.day+ ".showCount:" + dateClickListener.owner.showCount);
		// This works because formatDate pads month and day, so string order matches date order; a
		// rejected pick returns and leaves year, month, day and dateText unchanged.
		if ((selectDate.compareTo(dateClickListener.owner.maxDate) > 0)|| (selectDate.compareTo(dateClickListener.owner.minDate) < 0)) {
			// Post-increment: with showCount at 0 the test is false, so the message shows and the
			// count becomes 1; later rejects in the same opening stay silent.
			if (dateClickListener.owner.showCount++ > 0) {
			} else {
				DialogUtil.showMessage(dateClickListener.owner.context, "\u6700\u5927\u65e5\u671f\u4e3a:"
						+ dateClickListener.owner.maxDate + "\n\u6700\u5c0f\u65e5\u671f\u4e3a:"
						+ dateClickListener.owner.minDate);
			}
			return;
		} else {
			dateClickListener.owner.year = selectYear;
			dateClickListener.owner.month = selectMonth;
			dateClickListener.owner.day = selectDay;
			selectDate = ClientVerifyCode.formatDate(dateClickListener.owner.year, dateClickListener.owner.month, dateClickListener.owner.day);
			dateClickListener.owner.dateText.setText(selectDate);
		}
	}

	final DateClickListener dateClickListener;
}
