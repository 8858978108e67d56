/*
 * Handles a click in the year-month picker dialog. The picker's date string is split on "-", the
 * first two parts are joined into yearMonth, and the visible label is rebuilt from the same parts.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

final class HuanKuanYearMonthListener implements
		DialogInterface.OnClickListener {
	HuanKuanYearMonthListener(CcHuanKuanDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String yearmonth = activity.yearMonthPicker.getDate();
		AppLog.log(activity.tag, "===年月控件："+yearmonth);
		String[] yearMonthArr = yearmonth.split("-");
		// With fewer than two parts, yearMonth and the label are left unchanged; parts x and y
		// give yearMonth xy.
		if (yearMonthArr.length >= 2) {
			StringBuffer sb = new StringBuffer();
			sb.append(yearMonthArr[0]).append(yearMonthArr[1]);
			activity.yearMonth = sb.toString();
			// Both parts must be non-empty before Integer.parseInt is tried on them.
			if (!yearMonthArr[0].equals("") && !yearMonthArr[1].equals(""))
				activity.dateLabel.setText(ExtendedStringUtils.formatYearMonthLabel(Integer
						.parseInt(yearMonthArr[0]), Integer
						.parseInt(yearMonthArr[1])));
		}
	}

	final CcHuanKuanDateActivity activity;
}
