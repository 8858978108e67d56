/*
 * Text watcher for the commercial amount field whose only work is in onTextChanged; the before and
 * after callbacks are empty.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

/**
 * 组合贷款商贷金额（万元）改变：限制长度、调整字体后重新计算组合贷款
 */
final class CommercialAmountTextWatcher implements TextWatcher {
	final LoadHouseActivity activity;

	CommercialAmountTextWatcher(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// These three steps run in this order on every change, so the recalculation comes after
		// the field has been formatted and resized.
		MbankCommonUtil.formatAmountInputLimited(activity.commercialAmountInput, 6);
		MbankCommonUtil.adjustTextSize(activity.commercialAmountInput, false);
		LoadHouseActivity.calculateCombinedLoan(activity);
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}
}
