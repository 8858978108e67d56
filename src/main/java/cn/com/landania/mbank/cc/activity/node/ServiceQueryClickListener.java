/*
 * Runs a node query for the next page each time it is clicked. It increments pageIndex first and
 * shows the loading indicator, then sends an empty message to a new NodeDataLoadHandler on the
 * handler thread's looper.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class ServiceQueryClickListener implements View.OnClickListener {
	final NodeServiceActivity activity;

	ServiceQueryClickListener(NodeServiceActivity aty) {
		this.activity = aty;
	}

	public final void onClick(View v) {
		activity.pageIndex++; // 每次点击查询页码自增
		activity.showDefaultLoading(); // 进度条
		activity.queryTask = new NodeDataLoadHandler(this.activity,
				activity.nodeTypeIndex,
				activity.handlerThread.getLooper());
		// obtainMessage with no arguments gives kind 0, and that empty message is what starts the
		// load.
		activity.queryMessage = activity.queryTask.obtainMessage();
		activity.queryMessage.sendToTarget();
	}
}
