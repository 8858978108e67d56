/*
 * Reformats the amount field through MbankCommonUtil.formatAmountInput on every text change
 * reported by onTextChanged. The before and after callbacks are empty, so all formatting happens
 * in that one callback.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class ChuXuHuoQiTextWatcher implements TextWatcher {

	ChuXuHuoQiTextWatcher(ChuXuHuoQiToDingQiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int start,
			int before, int count) {
		MbankCommonUtil.formatAmountInput(activity.amountEdit);
	}

	final ChuXuHuoQiToDingQiActivity activity;
}
