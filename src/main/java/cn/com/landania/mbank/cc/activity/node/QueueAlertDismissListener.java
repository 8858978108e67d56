/*
 * Button handler for the empty-queue alert: dismisses the dialog, then closes the handler's
 * activity with no exit animation.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class QueueAlertDismissListener implements android.content.DialogInterface.OnClickListener {
	final QueueMessageHandler handler;

	QueueAlertDismissListener(QueueMessageHandler queuemessagehandler) {
		handler = queuemessagehandler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		handler.activity.overridePendingTransition(0, 0);
		handler.activity.finish();
	}
}
