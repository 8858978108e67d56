/*
 * When the watched view gains focus, takes focus away from the user-number input and hides the
 * soft keyboard for that input's window; losing focus does nothing.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InputFocusListener implements View.OnFocusChangeListener {
	final LoginController owner;

	InputFocusListener(LoginController lc) {
		owner = lc;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.userNoInput.clearFocus();
			InputMethodManager imm = (InputMethodManager) owner.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(owner.userNoInput.getWindowToken(), 0);
		}
	}
}
