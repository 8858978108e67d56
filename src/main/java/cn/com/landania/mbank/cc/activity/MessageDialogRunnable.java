/*
 * Runnable, posted by LoginResponseHandler on mainHandler, that builds an alert with a fixed
 * title, the given message and a button that only dismisses it.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.AlertDialog;

import cn.com.landania.mbank.cc.AppLog;

final class MessageDialogRunnable implements Runnable {
	final LoginController activity;

	final String message;

	MessageDialogRunnable(LoginController loginController, String string) {
		super();
		this.activity = loginController;
		this.message = string;
	}

	@Override
	public final void run() {
		try {
			AlertDialog alertDialog = new AlertDialog.Builder(
					this.activity.activity)
					.setMessage(this.message)
					.setPositiveButton("确定",
							new DismissClickListener(this))
					.create();
			alertDialog.setTitle("提示");
			// The alert is shown only while the screen is not finishing; any exception from
			// building or showing it is logged, not rethrown.
			if (!this.activity.activity
					.isFinishing())
				alertDialog.show();
		} catch (Exception e) {
			AppLog.error(this.activity.logTag,
					"alert msg", e);
		}
	}

}
