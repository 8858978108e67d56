/*
 * Dialog click listener that closes the dialog whenever one of its buttons is pressed.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	DismissDialogListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so every button behaves alike.
		dialog.dismiss();
	}
}
