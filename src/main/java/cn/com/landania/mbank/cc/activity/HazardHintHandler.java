/*
 * Applies the load result from HazardHintLoadThread to HazardHintActivity on the handler's thread.
 * Code 1 shows the fetched hint and stores it in preferences. Code 2 replaces the hint with a
 * string resource and shows that instead.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

/**
 * <pre>
 * 
 * 相关状态更改后的hander.
 * </pre>
 */

final class HazardHintHandler extends Handler {

	final HazardHintActivity activity;


	HazardHintHandler(HazardHintActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hintView.setText(activity.hintContent);
			activity.prefs.edit().putString("", activity.hintContent).commit();
			AppLog.info(activity.className, "");
			break;
		case 2:
			AppLog.info(activity.className, "");
			activity.hintContent = activity.getResources().getString(2131361903);
			activity.hintView.setText(activity.hintContent);
			break;
		}
		// Runs for every message, whatever its code, so the loading indicator is dismissed on
		// success and on failure.
		activity.cancelLoading();
	}

}
