/*
 * Closes the clicked dialog and then finishes the handler's activity, so confirming any message
 * dialog shown by NodeQueueHandler leaves the screen.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class DismissFinishListener
  implements DialogInterface.OnClickListener
{
  final NodeQueueHandler handler;

  DismissFinishListener(NodeQueueHandler paramNodeQueueHandler)
  {
    this.handler = paramNodeQueueHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The dialog is dismissed before finish() runs, so it is not left attached to a finishing
    // activity.
    paramDialogInterface.dismiss();
    this.handler.activity.finish();
  }
}
