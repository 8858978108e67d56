/*
 * Handles two result codes posted by a background request. Code 1 closes the loading indicator and
 * may finish the screen. Code 21 closes the indicator and shows a request-failed dialog.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.addmenu.AddMenuActivity;
import cn.com.landania.mbank.cc.addmenu.AddMyAccountActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class AddMenuHandler extends Handler {
	AddMenuHandler(YTActivity activity) {
		this.activity=activity;
	}
  final YTActivity activity;
	@Override
	public final void handleMessage(Message msg) {
		AppLog.debug(this.activity.logTag, "检查到网络没有...............");
		switch (msg.what) {
		case 1:
			this.activity.cancelLoading();
			// The test checks the type of currentActivity, but it is the handler's own activity
			// that gets finished, and only for the add-menu and add-account screens.
			if((this.activity.currentActivity instanceof AddMenuActivity || (this.activity.currentActivity instanceof AddMyAccountActivity)))
			this.activity.finish();
			break;
		case 21:
			this.activity.cancelLoading();
			// Showing a dialog on a finishing activity can fail with a bad window token, so the
			// message is skipped in that case.
			if(!this.activity.currentActivity.isFinishing()){
				DialogUtil.showMessage((Context) this.activity.currentActivity,"请求服务器失败!");
			} break;
		}
	}
}
