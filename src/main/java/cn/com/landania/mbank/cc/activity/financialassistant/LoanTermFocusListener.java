/*
 * Moves the cursor to the end of the loan term field each time the field gains focus, so typing
 * continues after the existing text.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * 贷款年限获得焦点时把光标放到文字尾
 */
final class LoanTermFocusListener implements View.OnFocusChangeListener {
	final AssistantGeRenDaiKuanActivity activity;

	LoanTermFocusListener(AssistantGeRenDaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Losing focus leaves the selection as it was.
		if (hasFocus) {
			activity.termInput.setSelection(activity.termInput.getText().toString().length());
		}
	}
}
