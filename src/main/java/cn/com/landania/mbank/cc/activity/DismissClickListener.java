/*
 * Button listener for the alert built by MessageDialogRunnable; pressing it only dismisses the
 * dialog and changes no other state.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	final MessageDialogRunnable messageRunnable;

	DismissClickListener(MessageDialogRunnable messagerunnable) {
		super();
		this.messageRunnable = messagerunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
