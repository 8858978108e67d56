/*
 * Handles OK on the session-timeout dialog by opening the queue list action with isFirst false,
 * rather than starting login directly.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Intent;
import android.content.DialogInterface;

final class ReserveToQueueRetryListener implements DialogInterface.OnClickListener {
	final ReserveToQueueHandler handler;

	ReserveToQueueRetryListener(ReserveToQueueHandler _handler) {
		handler =_handler;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		boolean isInMainUI = false;	
		handler.activity.currentActivity.startActionIntent("cn.com.landania.mbank.cc.action.node.queryqueuelist", new Intent().putExtra("isFirst", isInMainUI));
	}

}
