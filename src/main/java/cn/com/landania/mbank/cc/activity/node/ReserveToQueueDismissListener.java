/*
 * Button listener that closes the dialog and then finishes the reserve-to-queue activity.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class ReserveToQueueDismissListener implements DialogInterface.OnClickListener {
	final NodeReserveToQueue activity;
	
	ReserveToQueueDismissListener(NodeReserveToQueue queueActivity){
		activity = queueActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
