/*
 * Reformats the loan rate on every edit and recalculates with unitScale set back to 1, so a rate
 * change replaces the 2 set by LoanHideKeyboardClickListener.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.brinevik.mbank.common.MbankCommonUtil;

final class LoanRateWatcher implements TextWatcher{
	final AssistantGeRenDaiKuanActivity activity;
	LoanRateWatcher(AssistantGeRenDaiKuanActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		MbankCommonUtil.formatRateInput(activity.rateInput);
		activity.unitScale = 1;
		AssistantGeRenDaiKuanActivity.calculate(activity, activity.calcType, activity.unitScale);
	}
}
