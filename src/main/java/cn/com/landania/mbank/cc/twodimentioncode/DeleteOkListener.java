/*
 * On confirmation, shows a loading dialog and starts DeleteThread, so the delete runs off the UI
 * thread while the dialog stays up.
 */
package cn.com.landania.mbank.cc.twodimentioncode;

import android.content.DialogInterface;

final class DeleteOkListener implements DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteOkListener(DeleteClickListener containerIn) {
        this.parent = containerIn;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.parent.activity.showLoadingDialog("正在刪除,請稍候!");
        new DeleteThread(this).start();
    }
}
