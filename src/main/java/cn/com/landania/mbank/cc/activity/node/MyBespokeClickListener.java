/*
 * Handles the my-reservations tap in NodeQueryQueueList and marks the list as loading. If the user
 * is logged in it loads the reservations; otherwise it stores the queue list action as the return
 * target and opens login.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class MyBespokeClickListener implements View.OnClickListener {
	final NodeQueryQueueList activity;

    MyBespokeClickListener(NodeQueryQueueList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		AppLog.debug(activity.tag, "onClick cpt_func_ 点击我的预约啦!");
		activity.loading = true;
		if (activity.bankInfo.isLoggedIn()) {
			activity.loadReserveInfos();
		} else {
			activity.bankInfo.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
			activity.gotoLogin();
		}
	}

}
