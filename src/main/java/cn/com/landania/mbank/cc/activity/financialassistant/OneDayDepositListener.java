/*
 * Click handler for the one-day option of a deposit calculator. It fixes the term at one day,
 * refills the rate field from saved preferences, restyles the confirm and reset views, and derives
 * the end date from the start date. It then shows or clears the interest result depending on the
 * entered amount. SevenDayDepositListener does the same with a seven-day term and the two views'
 * text colors swapped.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

final class OneDayDepositListener implements View.OnClickListener {
	final CallDepositActivity activity;

	OneDayDepositListener(CallDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.offset = 0;
		activity.resultPending = true;
		// minDays is the term that is added to the start date below and then compared with
		// daysBetween() at the end.
		activity.minDays = 1;
		CallDepositActivity.setViewText(
				activity,
				R.id.callDepositRateInput,
				MbankCommonUtil.padTwoDecimals(activity.ratePrefs
						.getString("", "").subSequence(0,
								6).toString()));
		activity.confirmView.setBackgroundColor(MbankCommonUtil
				.parseColor(""));
		activity.resetView.setBackgroundColor(MbankCommonUtil
				.parseColor(""));
		activity.confirmView.setTextColor(MbankCommonUtil
				.parseColor("ffffff"));
		activity.resetView.setTextColor(MbankCommonUtil.parseColor("000000"));

		if (activity.rateInput.isFocused()) {
			activity.rateInput.setSelection(activity.rateInput.getText()
					.toString().length());
			// 设置光标到文字尾
		}
		if (activity.amountInput.isFocused()) {
			activity.amountInput.setSelection(activity.amountInput.getText()
					.toString().length());
			// 设置光标到文字尾
		}

		// The end date is the start date plus minDays. Calendar carries any overflow into the
		// month and year, so the last day of a month plus one gives day 1 of the next month.
		Calendar date = Calendar.getInstance();
		date.set(activity.startYear, activity.startMonth, activity.startDay);
		AppLog.debug("============", date.get(Calendar.DAY_OF_MONTH) + "");

		// 加上相应的天数
		date.add(Calendar.DATE, activity.minDays);

		activity.endYear = date.get(Calendar.YEAR);
		activity.endMonth = date.get(Calendar.MONTH);
		activity.endDay = date.get(Calendar.DAY_OF_MONTH);
		// endMonth stays zero-based, as Calendar returns it; one is added only for display.
		activity.endDateInput.setText(CallDepositActivity.formatDate(
				activity.endYear, activity.endMonth + 1, activity.endDay, ""));

		date.add(Calendar.DATE, -activity.minDays);
		activity.showResultFlag = true;
		String minAmount = activity.amountInput.getText().toString()
				.replaceAll("", "");
		if (StringUtils.isBlank(minAmount)) {
			minAmount = "";
		}
		if (activity.showResultFlag) {
			// Interest is computed only when the amount reaches maxAmount. The check below can
			// clear it again when minDays is larger than the value daysBetween() returns.
			if (Float.valueOf(minAmount) >= activity.maxAmount) {
				activity.calculateAndShow();
			}
		}
		if (Float.valueOf(minAmount) < activity.maxAmount
				|| activity.minDays > activity.daysBetween()) {
			CallDepositActivity.setViewText(activity,
					R.id.callDepositInterestTextView, "");
		}

	}
}
