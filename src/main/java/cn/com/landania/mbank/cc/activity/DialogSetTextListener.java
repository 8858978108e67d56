/*
 * Confirm handler that copies the chosen address into one of SettingActivity's two edit fields and
 * then closes the dialog. The index comes from activity.selectedChoice, which
 * SelectItemClickListener updates as rows are picked. The addresses array therefore has to line up
 * with the dialog's rows.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class DialogSetTextListener implements
		DialogInterface.OnClickListener {
	final SettingActivity activity;
	final boolean isWeb;
	final String[] addresses;

	DialogSetTextListener(SettingActivity paramSettingActivity,
			boolean paramBoolean, String[] paramArrayOfString) {
		this.activity = paramSettingActivity;
		this.isWeb = paramBoolean;
		this.addresses = paramArrayOfString;
	}

	public final void onClick(DialogInterface dialogInterface, int paramInt) {
		// isWeb picks webRootEdit; otherwise cmnetRootEdit receives the text.
		if (this.isWeb)
			this.activity.webRootEdit
					.setText(this.addresses[this.activity.selectedChoice]);
		else {
			this.activity.cmnetRootEdit
					.setText(this.addresses[this.activity.selectedChoice]);
		}
		dialogInterface.dismiss();
	}
}
