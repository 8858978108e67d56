/*
 * QueueRequestTask posts this to the UI thread when the server says the user is logged in on
 * another device. The dialog cannot be cancelled with back, so only OK closes it, which runs
 * OtherDeviceLoginClickListener.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.app.AlertDialog;

import cn.com.brinevik.mbank.support.DialogUtil;

final class LoggedInElsewhereDialogTask implements Runnable {
  final QueueRequestTask task;

  final String message;

  LoggedInElsewhereDialogTask(QueueRequestTask task, String message) {
    this.task = task;
    this.message = message;
  }

  @Override
  public final void run() {
    DialogUtil.show(new AlertDialog.Builder(task.activity.currentActivity).setCancelable(false)
        .setMessage(this.message).setPositiveButton("确定",
            new OtherDeviceLoginClickListener(task)));
  }
}
