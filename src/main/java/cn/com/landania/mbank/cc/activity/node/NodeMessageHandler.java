/*
 * Reacts on the UI thread to the results of NodeMessageActivity's requests, and always hides the
 * loading indicator first. Message 1 opens the reservation page or login, while messages 2, 3 and
 * 10 show error or status text. Message 9 either continues to the reservation screen or reports
 * that the branch is closed.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class NodeMessageHandler extends Handler {
	final NodeMessageActivity activity;

    NodeMessageHandler(NodeMessageActivity nodeMessageActivity) {
		this.activity = nodeMessageActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		activity.cancelLoading();
		switch (message.what) {
		case 1:
			// The return target is set before the login check, so a user sent to login can be
			// brought back to the reservation page.
			activity.appState.setReturnUrl("myYuYueshengqing");
			if(activity.appState.isLoggedIn()) {
				activity.launchIntent.setAction("cn.com.landania.mbank.cc.action.account");
				Bundle bundle = new Bundle();
				bundle.putString("action_url", "myYuYueshengqing");
				activity.launchIntent.putExtras(bundle);
				activity.startActivity(activity.launchIntent);
				activity.overridePendingTransition(0, 0);
				break;
			}

			AppLog.debug(activity.className,"------- 未登录跳转到登录页面登录");
			activity.gotoLogin();
			break;
		case 2:
			DialogUtil.showMessage(activity.currentActivity, "请求失败请稍候再试！");
			break;
		case 3:
			DialogUtil.showMessage(activity.currentActivity, activity.statusMessage);
			break;
		case 9:
			Bundle data = message.getData();
			String orgState = data.getString("orgState");
			String bookNum = data.getString("bookNum");
			// Only orgState "1" leads to the reservation screen; any other value gets the
			// closed-branch message.
			if (orgState.equals("1")) {
				NodeMessageActivity.gotoReserveActivity(activity, bookNum);
				break;
			}
			
			DialogUtil.showMessage(activity.context, "该网点已关闭,请选择其他网点");
			
			break;
		case 10:
			DialogUtil.showMessage(activity.context, "请求服务器失败!");
			break;
		}
	}
}
