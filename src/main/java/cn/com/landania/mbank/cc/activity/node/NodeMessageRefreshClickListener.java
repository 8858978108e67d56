/*
 * Shows the loading indicator and starts a new NodeMessageRefreshThread on each tap, so the node
 * status request runs off the UI thread.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class NodeMessageRefreshClickListener implements View.OnClickListener {
    final NodeMessageActivity activity;

    NodeMessageRefreshClickListener(NodeMessageActivity nodeMessageActivity) {
		this.activity = nodeMessageActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.showDefaultLoading();
		new NodeMessageRefreshThread(this).start();
	}

}
