/*
 * Dialog button listener that opens the system location settings with request code 1, so the
 * result returns to onActivityResult. If no screen handles that action, only a warning is logged.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import cn.com.landania.mbank.cc.AppLog;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
	LocationSettingsListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			Intent intent = new Intent(
					Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.startActivityForResult(intent, 1);
		} catch (ActivityNotFoundException e) {
			AppLog.warn(this.activity.logTag, e.getMessage());
		}
		// The dialog is dismissed whether or not the settings screen could be started.
		dialog.dismiss();
	}
}
