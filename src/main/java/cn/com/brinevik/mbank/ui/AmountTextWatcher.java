/*
 * Reformats an EditText's amount with grouping separators as the user types and rejects entries
 * longer than eight integer digits. beforeTextChanged keeps the old text so onTextChanged can
 * restore it, and the selfChanging flag makes the watcher skip the callback caused by its own
 * setText.
 */
package cn.com.brinevik.mbank.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.text.DecimalFormat;

public final class AmountTextWatcher implements TextWatcher {
	private DecimalFormat format = new DecimalFormat("##,###,###,##0.##");
	private EditText editText;
	private boolean selfChanging = false;
	private double amount;
	private long scale = 1;
	/** 整数位数 */
	private int maxIntegerDigits;
	private String previousText;

	public AmountTextWatcher(EditText szCurrencyAmount, DecimalFormat df,
			int frcDigits) {
		this.editText = szCurrencyAmount;
		this.format = df;
		int integerDigits = 8;
		// Seven tens are multiplied into scale, giving 10^7; amount / scale reaches 10 only from
		// 100,000,000, the first nine-digit integer part.
		this.maxIntegerDigits = integerDigits - 1;
		for (int i = maxIntegerDigits; i > 0; i--) {
			this.scale *= 10;
		}
	}

	@Override
	public void afterTextChanged(Editable strText) {
	}

	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		previousText = text.toString();
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		if (selfChanging == false) {
			String szUnformatedText = text.toString();
			if (text.length() <= 0) {
				return;
			}
			// A just-typed decimal point is left unformatted so the user can go on to type the
			// fractional digits.
			if (text.charAt(text.length() - 1) == '.') {
				return;
			}
			amount = Double.parseDouble(ExtendedStringUtils.stripGrouping(
					szUnformatedText, format));
			if (this.maxIntegerDigits > 0
					&& (amount / scale) >= 10.0) {
				editText.setText(previousText);
				editText.setSelection(editText.getText().toString().length());
			} else {
				// Set before setText so the nested onTextChanged it triggers takes the else branch
				// and resets the flag instead of formatting again.
				selfChanging = true;
				editText.setText(format.format(amount));
				editText.setSelection(editText.getText().toString().length());
			}
		} else {
			selfChanging = false;
		}
	}
}
