/*
 * Formats the principal amount on every edit, adjusts its text size, and recomputes total interest
 * once the amount reaches defaultAmount, showing 0.00 below it.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;

import org.apache.commons.lang.StringUtils;

final class SaveWholeInputWatcher implements TextWatcher{
	
	final SaveWholeActivity activity;
	
	SaveWholeInputWatcher(SaveWholeActivity activity) {
		this.activity = activity;
	}	
	@Override
	public final void afterTextChanged(Editable e) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		MbankCommonUtil.formatAmountInputLimited(activity.principalInput, 10);
		MbankCommonUtil.adjustTextSize(activity.principalInput, false);
		// Commas are stripped and a blank field reads as "0", so "12,000" parses as 12000.0; text
		// that is not a number makes Float.valueOf throw.
		String inputVal = activity.principalInput.getText().toString().replaceAll(",", "");
		inputVal = StringUtils.isBlank(inputVal) ? "0" : inputVal;
		float inputFloat = Float.valueOf(inputVal);
		if (inputFloat >= activity.defaultAmount) {
			activity.calculateInterest();
		} else {
			MbankCommonUtil.setViewText(activity, R.id.text_totalinterest, "0.00");
		}
	}	
}
