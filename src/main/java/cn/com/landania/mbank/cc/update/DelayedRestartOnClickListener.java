/*
 * Dialog button handler that opens the app named by owner.packageName, then after 500 ms posts a
 * logout through AppManager on owner.handler, so the logout runs on that handler's thread.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppManager;

/**
 * 打开页面，500 毫秒后调用 logout
 * 
 */
final class DelayedRestartOnClickListener
		implements DialogInterface.OnClickListener {
	final VersionUpdater owner;
	DelayedRestartOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        owner.launchApp(owner.packageName);
        owner.handler.postDelayed(new Runnable() {
        	@Override
            public final void run() {
        		AppManager.getInstance().logout(owner.activity);
            }
        }, 500);
	}

}
