/*
 * Closes whichever dialog it is attached to when its button is pressed, as QueryQueueHandler does
 * for its no-queue-information notice.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

/**
 * 对话框的监听器
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final QueryQueueHandler handler;

    DismissDialogListener(QueryQueueHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
