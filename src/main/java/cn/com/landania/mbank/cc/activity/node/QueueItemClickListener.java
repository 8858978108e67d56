/*
 * Opens the detail screen for a tapped queue ticket by copying that row's service name, time, wait
 * count, queue number and bank name from todayQueueList into the activity's shared intent. It then
 * tags the intent with state "queueState", starts the detail action and finishes the queue screen.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;


/**
 * 网点排队的点击listener
 */
final class QueueItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final BespokeQueueActivity activity;

	QueueItemClickListener(BespokeQueueActivity bespokequeueactivity) {
		activity = bespokequeueactivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		String bankName = activity.todayQueueList.get(i).bankName;
		Bundle bundle = new Bundle();
		bundle.putString("serviceName",
				activity.todayQueueList.get(i).serviceName);
		bundle.putString("detailTime",
				activity.todayQueueList.get(i).detailTime);
		bundle.putInt("waitNum",
				activity.todayQueueList.get(i).waitNum);
		bundle.putString("queueNum",
				activity.todayQueueList.get(i).queueNum);
		bundle.putString("state", "queueState");
		bundle.putString("nodeName", bankName);
		// putExtras merges into the activity's existing intent, so extras already on it stay
		// unless a key here overwrites them.
		activity.intent.putExtras(bundle);
		activity.intent.setAction("cn.com.landania.mbank.cc.action.node.detail");
		activity.startActivity(activity.intent);
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}
}
