/*
 * Thread that waits 50 seconds and then sends code 0 to mainHandler to close the loading dialog.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.ProgressDialog;

import cn.com.landania.mbank.cc.AppLog;

final class WaitPanelTimeoutThread extends Thread {
	WaitPanelTimeoutThread(YTActivity activity) {
		this.activity=activity;
		// The dialog shown at construction is captured so the thread can later tell whether it was
		// replaced.
		this.dialog=activity.loadingDialog;
	}
	final YTActivity activity;
	final ProgressDialog dialog;
	/**
	 * 异常也要关闭等待层
	 */
	@Override
	public final void run() {
		try {
			// 请求超时(50)后会自动关闭等待层
			Thread.sleep(50000L);
			AppLog.info(this.activity.logTag, "线程关闭等待层closeWaitPanel.");
		} catch (Exception e) {
		}
		// This is a reference comparison. If another loading dialog was opened meanwhile, this
		// thread leaves it alone.
		if (this.dialog == this.activity.loadingDialog) this.activity.mainHandler.sendEmptyMessage(0);
	}
}
