/*
 * Receives the result codes that HazardHintFirstLoadThread posts and handles them on the handler's
 * thread. Code 1 saves the loaded hint text to the activity's preferences and logs. Code 2 only
 * logs.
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

final class HazardHintFirstHandler extends Handler {

	final HazardHintActivityFirst activity;


	HazardHintFirstHandler(HazardHintActivityFirst activity) {
		this.activity = activity;
	}


	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.prefs.edit().putString("", activity.hintContent).commit();
			AppLog.info(activity.logTag, "");
			break;
		case 2:
			AppLog.info(activity.logTag, "");
			break;
		}
	}

}
