/*
 * QueueRequestTask posts this to the UI thread when the server reports an invalid session. The
 * dialog cannot be cancelled with back, and its OK button runs SessionClearClickListener.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;

import cn.com.brinevik.mbank.support.DialogUtil;

final class SessionInvalidDialogTask implements Runnable {
  final QueueRequestTask task;

  final String message;

  SessionInvalidDialogTask(QueueRequestTask task, String message) {
    this.task = task;
    this.message = message;
  }

  @Override
  public final void run() {
    DialogUtil.show(new AlertDialog.Builder(task.activity.currentActivity).setCancelable(false)
        .setMessage(this.message).setPositiveButton("确定",
            new SessionClearClickListener(task)));
  }
}
