/*
 * Click listener that gets the InputMethodManager system service and hides any soft keyboard
 * attached to the given edit text's window, using that view's window token.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 点击时隐藏系统软键盘
 */
final class AccountHideKeyboardListener implements View.OnClickListener {
	final AccountEditText editText;
	final Context context;

	AccountHideKeyboardListener(AccountEditText editText, Context context) {
		this.editText = editText;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A flags value of 0 sets no HIDE_IMPLICIT_ONLY condition, so the keyboard is hidden even
		// if the user opened it explicitly.
		inputMethodManager
				.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
