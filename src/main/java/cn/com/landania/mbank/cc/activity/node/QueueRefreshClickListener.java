package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

/**
 * 我的排号中刷新按钮的点击事件
 */
final class QueueRefreshClickListener implements View.OnClickListener {
	final BespokeQueueActivity activity;

	QueueRefreshClickListener(BespokeQueueActivity bespokequeueactivity) {
		activity = bespokequeueactivity;
	}

	@Override
	public final void onClick(View v) {
		// Each tap uploads the tickets again, with the result dialog.
		BespokeQueueActivity.uploadQueueDataStatic(activity);
	}
}
