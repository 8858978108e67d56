/*
 * Cancel-button listener that first stops the PassGuard keyboard on the activity's passGuardEdit
 * field and then finishes the activity.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.view.View;

final class PassguardCancelClickListener implements View.OnClickListener {
	final PassguardKeyboardAct activity;

	PassguardCancelClickListener(PassguardKeyboardAct activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.passGuardEdit.StopPassGuardKeyBoard();
		activity.finish();
	}
}
