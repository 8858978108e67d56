/*
 * Runs once the combined loan's months text has changed. It refreshes the provident term and then
 * recalculates the combined loan; the before and during callbacks are empty.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 组合贷款月份改变：重算期数并重新计算
 */
final class ProvidentMonthsTextWatcher implements TextWatcher {
	final LoadHouseActivity activity;

	ProvidentMonthsTextWatcher(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Refreshing the term first means the calculation starts only after the stored term
		// reflects the new months.
		LoadHouseActivity.updateProvidentTerm(activity);
		LoadHouseActivity.calculateCombinedLoan(activity);
	}
}
