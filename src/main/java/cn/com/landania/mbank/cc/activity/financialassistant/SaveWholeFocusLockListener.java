/*
 * When the watched view gains focus, looks up the term input by id and makes it non-focusable, so
 * it no longer takes focus; losing focus changes nothing.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;
import android.widget.EditText;

import cn.com.landania.mbank.cc.R;

final class SaveWholeFocusLockListener implements View.OnFocusChangeListener{
	final SaveWholeActivity activity;
	SaveWholeFocusLockListener(SaveWholeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			EditText termInput = (EditText)activity.findViewById(R.id.termAmountInput);
			termInput.setFocusable(false);
		}
		
	}
}
