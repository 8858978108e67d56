/*
 * Long-click listener that starts the digit keyboard's repeat mode through
 * DigitKeyboardAct.startRepeat. Returning true consumes the long click, so no plain click follows
 * it.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class DigitLongPressListener implements View.OnLongClickListener {
	final DigitKeyboardAct activity;

	DigitLongPressListener(DigitKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		DigitKeyboardAct.startRepeat(activity);
		return true;
	}

}
