/*
 * Starts a queue refresh for the detail screen by handing each tap to
 * NodeDetailActivity.refreshQueueInfo.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class NodeDetailRefreshClickListener implements View.OnClickListener {
	final NodeDetailActivity activity;

    NodeDetailRefreshClickListener(NodeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NodeDetailActivity.refreshQueueInfo(activity);
	}
}
