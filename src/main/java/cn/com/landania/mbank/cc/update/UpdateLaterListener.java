/*
 * Dialog button handler that only dismisses the dialog, leaving the updater and its stored state
 * unchanged.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

final class UpdateLaterListener implements DialogInterface.OnClickListener {
	final VersionUpdater outer;
	
	UpdateLaterListener(VersionUpdater outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
	}
}
