/*
 * Sleeps 50 seconds and then sends message 0 so DismissHandler closes the progress dialog; an
 * interrupted sleep is logged and still sends it.
 */
package cn.com.landania.mbank.cc.util;

import cn.com.landania.mbank.cc.AppLog;

final class AutoDismissThread extends Thread {	
	public final void run() {
		try {
			sleep(50 * 1000);
		} catch (Exception e) {
			AppLog.logError("ProgressBarManager", "loadWaitPanelAutoClose error",
					e);
		}
		ProgressBarManager.handler.sendEmptyMessage(0);
	}
}
