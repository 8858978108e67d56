/*
 * Runs once the loan years text has changed. It refreshes the commercial term and then
 * recalculates the commercial loan; only afterTextChanged does any work.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 商业/公积金贷款年限改变：重算期数并重新计算
 */
final class YearsTextWatcher implements TextWatcher {
	final LoadHouseActivity activity;

	YearsTextWatcher(LoadHouseActivity activity) {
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
		// The term must be updated before calculating so the new years count takes part in the
		// result.
		LoadHouseActivity.updateCommercialTerm(activity);
		LoadHouseActivity.calculateCommercialLoan(activity);
	}
}
