/*
 * Runnable that shows, through DialogUtil, an alert with the given message whose button clears the
 * controller's password input before dismissing.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.AlertDialog;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class ShowDialogRunnable implements Runnable {

	final LoginController activity;

	final String message;

	ShowDialogRunnable(LoginController loginController, String string) {
		super();
		this.activity = loginController;
		this.message = string;
	}

	@Override
	public final void run() {
		try {
			DialogUtil
					.show(new AlertDialog.Builder(
							this.activity.activity)
							.setMessage(this.message)
							.setPositiveButton("确定",
									new ClearAndDismissListener(
											this)));

		} catch (Exception e) {
			// Exceptions from building or showing the dialog are logged with the controller's tag
			// and not rethrown.
			AppLog.error(this.activity.logTag,
					"alert msg", e);
		}
	}
}
