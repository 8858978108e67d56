package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;

final class WaitPanelTimeoutThread extends Thread {
	WaitPanelTimeoutThread(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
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
		this.activity.mainHandler.sendEmptyMessage(0);
	}
}
