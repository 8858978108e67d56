/*
 * Runs when a session-timeout dialog is confirmed. It resets the session and sets the queue list
 * action as the return target, so that login comes back to that list, then opens the login screen.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    final QueryQueueHandler queryQueueHandler;

    LogoutDialogListener(
			QueryQueueHandler queryQueueMessageHandler) {
		super();
        queryQueueHandler = queryQueueMessageHandler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		queryQueueHandler.activity.appState.resetSession();// 清除Session信息
		queryQueueHandler.activity.bankInfo.setReturnUrl("cn.com.landania.mbank.cc.action.node.queryqueuelist");
		queryQueueHandler.activity.gotoLogin();
	}
}
