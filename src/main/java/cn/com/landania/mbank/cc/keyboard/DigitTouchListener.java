/*
 * Touch listener that calls DigitKeyboardAct.stopRepeat on ACTION_UP while the activity is
 * repeating. It returns false so the view's own click and long-click handling still sees every
 * event.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.MotionEvent;
import android.view.View;

final class DigitTouchListener implements View.OnTouchListener {
	final DigitKeyboardAct activity;

	DigitTouchListener(DigitKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (activity.repeating) {
				DigitKeyboardAct.stopRepeat(activity);
			}
			break;
		default:
			break;
		}
		return false;
	}
}
