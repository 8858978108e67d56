/*
 * Submit key handler: passes the typed text to the bridge, as a password or a call number
 * depending on passwordMode, then clears the stored value and the field.
 */
package cn.com.brinevik.mbank.inputpad;

import android.view.View;

import cn.com.brinevik.mbank.R;

final class SubmitClickListener
		implements View.OnClickListener {

	private SubmitClickListener(NumberPad numberPad) {
		pad = numberPad;
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.submitKey) {
			if (pad.passwordMode)
				pad.jsImpl.hidePasswdPad(pad.input.getText().toString());
			else
				pad.jsImpl.hideCallNumPad(pad.input.getText().toString());
			// Both are cleared so the next entry starts empty and DigitClickListener's length
			// check starts from zero.
			pad.value = "";
			pad.input.setText("");
		}
	}

	final NumberPad pad;

	SubmitClickListener(NumberPad numberPad, byte byte0) {
		this(numberPad);
	}
}
