/*
 * Dialog button handler that closes the dialog it was clicked in and changes nothing else.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements
		DialogInterface.OnClickListener {
	final SettingActivity activity;

	DialogDismissListener(SettingActivity paramSettingActivity) {
		this.activity = paramSettingActivity;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
