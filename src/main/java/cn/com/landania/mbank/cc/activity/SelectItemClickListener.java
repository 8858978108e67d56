/*
 * Choice-list handler that records the clicked row index in activity.selectedChoice;
 * DialogSetTextListener later uses that index to pick an address.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

final class SelectItemClickListener implements
		DialogInterface.OnClickListener {
	final SettingActivity activity;

	SelectItemClickListener(SettingActivity paramSettingActivity) {
		this.activity = paramSettingActivity;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.activity.selectedChoice = paramInt;
	}
}
