/*
 * Long-click listener that turns on repeat mode through AccountKeyboardAct.startRepeat. It returns
 * true to consume the long click, so releasing afterwards does not also fire a normal click.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class AccountLongPressListener implements View.OnLongClickListener {
	final AccountKeyboardAct activity;

	AccountLongPressListener(AccountKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		AccountKeyboardAct.startRepeat(activity);
		return true;
	}

}
