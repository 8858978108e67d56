/*
 * Reformats the provident amount field on each change, limiting it with the value 6. It then
 * adjusts the font size and recalculates the combined loan. All of this happens in onTextChanged,
 * and the other two callbacks are empty.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

/**
 * 组合贷款公积金金额（万元）改变：限制长度、调整字体后重新计算组合贷款
 */
final class ProvidentAmountTextWatcher implements TextWatcher {
	final LoadHouseActivity activity;

	ProvidentAmountTextWatcher(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Formatting comes first, so both the font adjustment and the calculation see the
		// formatted text.
		MbankCommonUtil.formatAmountInputLimited(activity.providentAmountInput, 6);
		MbankCommonUtil.adjustTextSize(activity.providentAmountInput, false);
		// The combined loan is recalculated on every keystroke, not only when editing ends.
		LoadHouseActivity.calculateCombinedLoan(activity);
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
