/*
 * Dialog button handler that opens the update page at owner.updateUrl with the flag false;
 * SetFlagTrueOnClickListener differs only in passing true.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 打开升级页面，标记为 false
 * 
 */
final class SetFlagFalseOnClickListener implements DialogInterface.OnClickListener {

	final VersionUpdater owner;
	SetFlagFalseOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.openUpdatePage(owner.updateUrl, false);
    }

}
