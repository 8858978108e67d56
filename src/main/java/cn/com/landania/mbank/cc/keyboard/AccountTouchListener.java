/*
 * Touch listener that ends repeat mode when the finger lifts. On ACTION_UP it calls stopRepeat,
 * but only while the activity's repeating flag is set.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.MotionEvent;
import android.view.View;

final class AccountTouchListener implements View.OnTouchListener {
	final AccountKeyboardAct activity;

	AccountTouchListener(AccountKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (activity.repeating) {
				AccountKeyboardAct.stopRepeat(activity);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the touch unconsumed, so the view still runs its own click and
		// long-click detection on the same events.
		return false;
	}
}
