/*
 * Confirms a startup notice fetch: each click builds a new StartupNoticeTask, because an AsyncTask
 * can execute only once, then informs owner.session of the request.
 */
package cn.com.landania.mbank.cc.update;

import android.content.DialogInterface;

/**
 * 确认获取启动公告
 * 
 */
final class NoticeFetchOnClickListener implements DialogInterface.OnClickListener {
	final VersionUpdater owner;
	NoticeFetchOnClickListener(VersionUpdater owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
        StartupNoticeTask task = new StartupNoticeTask(owner);
        task.execute();
        owner.session.onNoticeRequested();
	}

}
