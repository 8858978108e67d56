/*
 * Handler bound to the looper passed in, so cancelLoading runs on that looper's thread for any
 * message, whatever its code.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 等待层超时
 */
final class WaitPanelHandler extends Handler {
	WaitPanelHandler(YTActivity activity, Looper looper) {
		super(looper);
		this.activity=activity;
	}
	final YTActivity activity;
	/**
	 * 关闭等待层
	 */
	@Override
	public final void handleMessage(Message msg) {
		activity.cancelLoading();
	}
}
