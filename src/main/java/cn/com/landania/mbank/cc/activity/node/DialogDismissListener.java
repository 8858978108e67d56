/*
 * Closes the dialog on any button press; the activity reference is kept but not read.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final NodeServiceActivity activity;

	DialogDismissListener(NodeServiceActivity aty) {
		this.activity = aty;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
