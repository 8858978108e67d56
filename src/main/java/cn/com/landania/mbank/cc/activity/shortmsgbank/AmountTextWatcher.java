/*
 * Reformats the activity's amountEdit through MbankCommonUtil.formatAmountInput on every text
 * change. The before and after callbacks are empty, so all work happens in onTextChanged.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class AmountTextWatcher implements TextWatcher {

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		MbankCommonUtil.formatAmountInput(activity.amountEdit);
	}

	/**
	 * Activity whose amountEdit is reformatted; set once by the constructor.
	 */
	final ChuXuMoneyToMoneyActivity activity;

	AmountTextWatcher(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}
}
