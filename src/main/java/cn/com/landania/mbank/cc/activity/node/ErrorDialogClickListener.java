/*
 * Handles OK on the generic queue error dialog: it dismisses the dialog and posts code -1 to the
 * NodeQueueActivity uiHandler, reached through the owning QueueRequestTask.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
  final ErrorDialogTask task;

  ErrorDialogClickListener(ErrorDialogTask task) {
    this.task = task;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AppLog.i(task.task.tag, "111,去掉等待层.");
    dialog.dismiss();
    task.task.activity.uiHandler.sendEmptyMessage(-1);
  }
}
