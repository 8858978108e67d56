/*
 * A handler for YTActivityFirst that dismisses the activity's wait dialog on every message,
 * whatever its what code. No other field of the message is read.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;

/**
 * YTActivityFirst 的消息处理器。
 * 
 *
 */
final class YTActivityFirstHandler extends Handler {

	
	final YTActivityFirst firstActivity;

	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre>
	 * 
	 * @param firstActivity
	 */
	YTActivityFirstHandler(YTActivityFirst firstActivity) {
		this.firstActivity = firstActivity;
	}
	
	
	@Override
	public final void handleMessage(Message msg) {
		firstActivity.dismissWaitDialog();
	}

}
