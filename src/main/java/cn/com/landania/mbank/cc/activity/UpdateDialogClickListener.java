/*
 * Dismisses the update dialog and finishes the update screen. For a mandatory update it also logs
 * out through AppManager after finish.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppManager;

final class UpdateDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	final AppUpdateActivity activity;

	UpdateDialogClickListener(AppUpdateActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.mandatory) {
			activity.finish();
			AppManager.getInstance().logout(activity.getApplicationContext());
		} else {
			activity.finish();
		}
	}
}
