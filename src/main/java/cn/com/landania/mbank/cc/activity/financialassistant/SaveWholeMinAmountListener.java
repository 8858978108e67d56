/*
 * When the principal field gains focus, makes the term input non-focusable and warns if the amount
 * is below the 50 minimum deposit.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;
import android.widget.EditText;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.support.DialogUtil;

final class SaveWholeMinAmountListener implements View.OnFocusChangeListener{

	final SaveWholeActivity activity;

	SaveWholeMinAmountListener(SaveWholeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			EditText termInput = (EditText)activity.findViewById(R.id.termAmountInput);
			termInput.setFocusable(false);
			// The text from getAmountText is parsed as a double; a non-numeric result makes
			// parseDouble throw.
			double val =  Double.valueOf(Double.parseDouble(MbankCommonUtil.getAmountText(activity.principalInput)));
			if (val < 50.00) {
				DialogUtil.showMessage(activity.context, "50元起存");
			}
		}
		
	}
}
