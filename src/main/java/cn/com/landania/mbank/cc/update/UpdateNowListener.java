/*
 * Dialog button handler that opens the update page as non-mandatory, using the session's current
 * update URL rather than the updater's stored updateUrl.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

import cn.com.brinevik.mbank.model.UserSession;

final class UpdateNowListener implements DialogInterface.OnClickListener {
	final VersionUpdater outer;
	
	UpdateNowListener(VersionUpdater outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	this.outer.openUpdatePage(UserSession.getInstance().getUpdateUrl(), false);
	}
}
