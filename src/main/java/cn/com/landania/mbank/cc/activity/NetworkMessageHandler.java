/*
 * Maps result codes from background requests to UI actions. Code 16 finishes the activity, 2
 * reports no network, 20 finishes it only on the home or account screen, 21 shows timeoutMessage
 * and 25 reports an unparseable reply. Every code except 16 first cancels the current screen's
 * loading indicator.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.activity.account.MBankHome;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class NetworkMessageHandler extends Handler {
	NetworkMessageHandler(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void handleMessage(Message msg) {
		AppLog.debug(this.activity.logTag, "检查到网络没有...............");
		switch (msg.what) {
		case 16:
			this.activity.finish();
			break;
		case 2:
			this.activity.currentActivity.cancelLoading();
			DialogUtil.showMessage((Context) this.activity.currentActivity, "无法链接互联网，请检查您的网络设置！");
			break;
		case 20:
			this.activity.currentActivity.cancelLoading();
			// The type test is on currentActivity, while finish is called on the handler's own
			// activity.
			if((this.activity.currentActivity instanceof MBankHome || (this.activity.currentActivity instanceof MBankAccount)))
			this.activity.finish();
			break;
		case 21:
			this.activity.currentActivity.cancelLoading();
			// timeoutMessage must be non-null before code 21 arrives. Text containing 会话超时 goes
			// through the session-expired flow; any other text is shown as a plain dialog on the
			// screen AppManager reports as current.
			if (this.activity.timeoutMessage.contains("会话超时"))
				this.activity.showSessionExpired(
						this.activity.timeoutMessage,
						AppManager.getInstance().getCurrentActivity());
			else {
				DialogUtil.showMessage((Context) AppManager
						.getInstance().getCurrentActivity(),
						this.activity.timeoutMessage);
			}
			break;
		case 25:
			this.activity.currentActivity.cancelLoading();
			DialogUtil.showMessage((Context) this.activity.currentActivity,"返回数据无法解析!");
			break;
		}
	}
}
