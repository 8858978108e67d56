/*
 * Clears the loading flag that MyBespokeClickListener sets, calls switchTab(true) and reloads
 * local data for NodeQueryQueueList.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class ResetQueueClickListener implements View.OnClickListener {
	final NodeQueryQueueList activity;

    ResetQueueClickListener(NodeQueryQueueList activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loading = false;
		activity.switchTab(true);
		activity.loadLocalData();
	}
}
