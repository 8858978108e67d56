/*
 * Refresh-button listener that sends an empty message with code 0 to the activity's handler rather
 * than acting inside the click callback.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class PassguardRefreshClickListener implements View.OnClickListener {
	final PassguardKeyboardAct activity;

	PassguardRefreshClickListener(PassguardKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.handler.sendEmptyMessage(0);
	}
}
