package cn.com.landania.mbank.cc.activity.shortmsgbank;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.support.NetUtil;

/**
 * Runs NetUtil.markNetworkConnected() off the UI thread, then posts what 1 so that ResultHandler opens the
 * account page.
 */
final class RefreshThread extends Thread {
	final ChuXuMoneyToMoneyActivity activity;

	RefreshThread(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}

	@Override
	public final void run() {
		YTActivity current = activity.currentActivity;
		NetUtil.markNetworkConnected();
		activity.handler.sendEmptyMessage(1);
	}
}
