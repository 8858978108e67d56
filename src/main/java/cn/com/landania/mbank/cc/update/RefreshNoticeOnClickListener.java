/*
 * Refreshes the startup notice by starting a fresh StartupNoticeTask per click; owner.session is
 * told of the request right after the task starts, before its result arrives.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 确认请求启动公告.
 * 
 */
final class RefreshNoticeOnClickListener
implements DialogInterface.OnClickListener {
	final VersionUpdater owner;
	RefreshNoticeOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	/**
     * 刷新启动公告
     */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
        StartupNoticeTask task = new StartupNoticeTask(owner);
        task.execute();
        owner.session.onNoticeRequested();
    }
    
}
