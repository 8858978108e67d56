/*
 * Dialog button handler that opens the update page at owner.updateUrl with the flag true, the
 * counterpart of SetFlagFalseOnClickListener's false.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 打开升级页面，标记为 true
 * 
 */
final class SetFlagTrueOnClickListener implements DialogInterface.OnClickListener {
	final VersionUpdater owner;
	SetFlagTrueOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    owner.openUpdatePage(owner.updateUrl, true);
	}

}
