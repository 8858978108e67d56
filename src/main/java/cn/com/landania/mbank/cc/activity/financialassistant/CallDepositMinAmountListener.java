/*
 * When the amount field gains focus, makes both date inputs non-focusable and warns if the current
 * amount is below the 50000 minimum.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class CallDepositMinAmountListener implements View.OnFocusChangeListener{

	final CallDepositActivity activity;

	CallDepositMinAmountListener(CallDepositActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.endDateInput.setFocusable(false);
			activity.startDateInput.setFocusable(false);
			// The text from getAmountText is parsed as a double; text that is not a number makes
			// parseDouble throw.
			double val =  Double.valueOf(Double.parseDouble(MbankCommonUtil.getAmountText(activity.amountInput)));
			if (val < 50000.00) {
				DialogUtil.showMessage(activity.context, "50000元起存");
			}
		}
		
	}
}
