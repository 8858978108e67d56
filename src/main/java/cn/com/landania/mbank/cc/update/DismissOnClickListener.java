package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 直接打开指定页面
 * 
 */
final class DismissOnClickListener implements DialogInterface.OnClickListener {
	
	final VersionUpdater owner;
	DismissOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Opens owner.packageName without the delayed logout that DelayedRestartOnClickListener adds.
        owner.launchApp(owner.packageName);
	}

}
