/*
 * Handles the number pad's digit and delete keys. Each press edits the pad's shared value string,
 * then copies it into the input field with the cursor at the end.
 */
package cn.com.brinevik.mbank.inputpad;

import android.view.View;

import cn.com.brinevik.mbank.R;

import org.apache.commons.lang.StringUtils;

final class DigitClickListener
		implements View.OnClickListener {

	private DigitClickListener(NumberPad numberPad) {
		pad = numberPad;
	}

	public final void onClick(View view) {
		int i = view.getId();
		// Once value has reached maxLength, only delete is accepted. For example, with maxLength
		// 6, "12345" plus key 7 gives "123457", and later digit presses are ignored.
		if (pad.value.length() < pad.maxLength || i == R.id.deleteKey) {
			switch (i) {
			case R.id.deleteKey:
				// A blank or single-character value is emptied; otherwise delete drops the last
				// character.
				if (StringUtils.isBlank(pad.value) || pad.value.length() <= 1) {
					pad.value = "";
				} else {
					pad.value = pad.value.substring(0, pad.value.length() - 1);
				}
				break;
			case R.id.key1:
				pad.value += String.valueOf(1);
				break;
			case R.id.key2:
				pad.value += String.valueOf(2);
				break;
			case R.id.key3:
				pad.value += String.valueOf(3);
				break;
			case R.id.key4:
				pad.value += String.valueOf(4);
				break;
			case R.id.key5:
				pad.value += String.valueOf(5);
				break;
			case R.id.key6:
				pad.value += String.valueOf(6);
				break;
			case R.id.key7:
				pad.value += String.valueOf(7);
				break;
			case R.id.key8:
				pad.value += String.valueOf(8);
				break;
			case R.id.key9:
				pad.value += String.valueOf(9);
				break;
			case R.id.key0:
				pad.value += String.valueOf(0);
				break;
			}
			// Runs even for an id matched by no case, rewriting the field with the unchanged
			// value.
			pad.input.setText(pad.value);
			// 点击后，光标移动到最后
			pad.input.setSelection(pad.value == null ? 0 : pad.value.length());
		}
	}

	final NumberPad pad;

	/**
	 * The byte argument is unused; this package-visible constructor lets NumberPad create the
	 * listener, while the one-argument constructor stays private.
	 */
	DigitClickListener(NumberPad numberPad, byte byte0) {
		this(numberPad);
	}
}
