/*
 * Removes the activity's warning overlay from the window manager only while warningShown says it
 * is attached. It then clears the flag so a repeat run does nothing. Any exception is logged and
 * printed.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;

final class RemoveViewRunnable implements Runnable {
	final YTActivity activity;

	RemoveViewRunnable(YTActivity paramActivity) {
		this.activity = paramActivity;
	}

	public final void run() {
		try {
			if (this.activity.warningShown) {
				this.activity.windowManager.removeView(this.activity.warningView);
				this.activity.warningShown = false;
			}
		} catch (Exception e) {
			AppLog.error(this.activity.logTag, e.getMessage(), e);
			e.printStackTrace();
		}
	}
}
