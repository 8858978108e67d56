/*
 * Shows the loading indicator, then starts a new NodeMessageReloadThread on each tap so the queue
 * reservation request runs off the UI thread.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class NodeMessageReloadClickListener implements View.OnClickListener {
	final NodeMessageActivity activity;

    NodeMessageReloadClickListener(NodeMessageActivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.showDefaultLoading();
		new NodeMessageReloadThread(this).start();
	}
}
