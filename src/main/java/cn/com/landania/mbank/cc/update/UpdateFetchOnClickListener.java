package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 确定获取启动公告
 * 
 */
final class UpdateFetchOnClickListener implements DialogInterface.OnClickListener {
	final VersionUpdater owner;
	UpdateFetchOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        // Same steps as NoticeFetchOnClickListener: a fresh task per click, then session is
        // notified after execute.
        StartupNoticeTask task = new StartupNoticeTask(owner);
        task.execute();
        owner.session.onNoticeRequested();
	}
}
