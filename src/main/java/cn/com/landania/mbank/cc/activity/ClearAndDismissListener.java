/*
 * Dialog button listener that clears the password input of the controller reached through its
 * ShowDialogRunnable, then dismisses the dialog.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class ClearAndDismissListener implements DialogInterface.OnClickListener {
	final ShowDialogRunnable dialogRunnable;

	ClearAndDismissListener(ShowDialogRunnable showdialogrunnable) {
		super();
		this.dialogRunnable = showdialogrunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialogRunnable.activity.passwordInput.clear();
		dialog.dismiss();
	}

}
