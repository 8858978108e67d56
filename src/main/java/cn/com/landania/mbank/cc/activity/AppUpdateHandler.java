/*
 * Dispatches messages to the update activity: what 0 passes arg1, cut to short, to updateProgress;
 * 1 passes obj as a String to installApk; 2 passes arg1 to showErrorDialog; any other what is
 * ignored.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

final class AppUpdateHandler extends Handler {
	final AppUpdateActivity activity;

	AppUpdateHandler(AppUpdateActivity aa) {
		activity = aa;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {

		// 更新进度条
		case 0:
			activity.updateProgress((short) msg.arg1);
			break;
		case 1:
			activity.installApk((String) msg.obj);
			break;

		case 2:
			activity.showErrorDialog(msg.arg1);
			break;
		}

	}

}
