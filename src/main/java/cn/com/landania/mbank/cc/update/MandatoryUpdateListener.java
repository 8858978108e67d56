/*
 * Dialog button handler that opens the update page with the updater's stored updateUrl and marks
 * the update as mandatory.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

final class MandatoryUpdateListener implements DialogInterface.OnClickListener {
	final VersionUpdater outer;
	
	MandatoryUpdateListener(VersionUpdater outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.outer.openUpdatePage(this.outer.updateUrl, true);
	}
}
