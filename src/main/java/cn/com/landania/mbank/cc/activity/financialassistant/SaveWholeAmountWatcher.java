/*
 * Reacts to edits by reformatting the rate field, then shows interest only when the principal
 * amount reaches defaultAmount, else 0.00. After each change the rate field's cursor is moved to
 * the end of its text.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import org.apache.commons.lang.StringUtils;

final class SaveWholeAmountWatcher implements TextWatcher{
	final SaveWholeActivity activity;
	SaveWholeAmountWatcher(SaveWholeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable e) {
		int length = activity.rateInput.getText().toString().length();
		activity.rateInput.setSelection(length);
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		MbankCommonUtil.formatRateInput(activity.rateInput);
		// The principal text, not the rate, is parsed here: commas removed and blank read as "0",
		// so an empty principal shows 0.00 whenever defaultAmount is above zero.
		String rate = activity.principalInput.getText().toString().replaceAll(",", "");
		rate = StringUtils.isBlank(rate) ? "0" : rate;
		float rates = Float.valueOf(rate);
		if (rates >= activity.defaultAmount) {
			activity.calculateInterest();
		} else {
			MbankCommonUtil.setViewText(activity, R.id.text_totalinterest, "0.00");
		}
	}
}
