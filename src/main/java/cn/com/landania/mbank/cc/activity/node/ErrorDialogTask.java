/*
 * QueueRequestTask posts this to the UI thread when a queue request fails with any other message.
 * It shows that server message with an OK button handled by ErrorDialogClickListener.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;

import cn.com.brinevik.mbank.support.DialogUtil;

final class ErrorDialogTask implements Runnable {
  final QueueRequestTask task;

  final String message;

  ErrorDialogTask(QueueRequestTask task, String message) {
    this.task = task;
    this.message = message;
  }

  @Override
  public final void run() {
    DialogUtil.show(new AlertDialog.Builder(task.activity.currentActivity)
    .setMessage(this.message).setPositiveButton("确定", new ErrorDialogClickListener(this)));
  }
}
