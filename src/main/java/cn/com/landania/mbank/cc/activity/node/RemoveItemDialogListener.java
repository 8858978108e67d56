/*
 * Runs when a completed reservation change is confirmed. It closes the dialog, removes the entry
 * at selectedIndex from reserveInfos and refreshes the reservation list to match.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class RemoveItemDialogListener implements DialogInterface.OnClickListener {
    final QueryQueueHandler queryQueueHandler;

    RemoveItemDialogListener(QueryQueueHandler queryQueueHandler) {
		super();
        this.queryQueueHandler = queryQueueHandler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        queryQueueHandler.activity.reserveInfos.remove(
                queryQueueHandler.activity.selectedIndex);
        queryQueueHandler.activity.reserveAdapter.notifyDataSetChanged();
	}
}
