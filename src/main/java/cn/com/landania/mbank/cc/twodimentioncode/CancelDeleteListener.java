/*
 * Negative button of the delete confirmation dialog built by DeleteClickListener; it only cancels
 * the dialog, so no delete runs.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelDeleteListener(DeleteClickListener containerIn) {
        this.parent = containerIn;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
