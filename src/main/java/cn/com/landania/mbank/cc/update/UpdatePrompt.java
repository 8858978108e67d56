/*
 * Runs a manual update check for an activity. checkUpdate shows a loading indicator and starts a
 * network check thread, and UpdatePromptHandler turns the result into a dialog and then hides the
 * indicator.
 */
package cn.com.landania.mbank.cc.update;

import android.os.Handler;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;

public final class UpdatePrompt {
	UserSession versionInfo;
	YTActivity activity;
	private Handler handler;
	private final int okCode = 0;
	private final int failCode = 1;

	public UpdatePrompt(YTActivity activity) {
		versionInfo = UserSession.getInstance();
        // The handler binds to the constructing thread's Looper, so construct this on a thread
        // that has one.
        this.handler = new UpdatePromptHandler(this);
		this.activity = activity;
	}

	/**
	 * 检查更新
	 */
	public final void checkUpdate() {
		activity.showDefaultLoading();
		new NetworkCheckThread(this, handler, activity).start();
	}

}
