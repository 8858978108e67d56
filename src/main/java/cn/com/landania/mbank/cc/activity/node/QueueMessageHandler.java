/*
 * Applies queue-refresh results: what 1 shows the list and refreshes its adapter, and what 2 shows
 * a no-tickets alert whose button closes the screen. Both codes drop the loading indicator, and
 * other codes are ignored.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import cn.com.brinevik.mbank.support.DialogUtil;

/**
 * 我的排号task使用的handler
 */
final class QueueMessageHandler extends Handler {
	final BespokeQueueActivity activity;

	QueueMessageHandler(BespokeQueueActivity bespokequeueactivity) {
		activity = bespokequeueactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			activity.queueListView.setVisibility(android.view.View.VISIBLE);
			activity.queueAdapter.notifyDataSetChanged();
			activity.cancelLoading();
			break;
		case 2:
			activity.cancelLoading();
			// The alert is built on currentActivity, which must still be set when the message
			// arrives.
			AlertDialog.Builder alertdialog = (new AlertDialog.Builder(
					activity.currentActivity)).setMessage("没有网点排号信息!")
					.setPositiveButton("确定",
							new QueueAlertDismissListener(this));
			DialogUtil.show(alertdialog);
			break;
		default:
			break;
		}
	}
}
