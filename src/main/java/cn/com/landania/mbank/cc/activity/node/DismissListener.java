/*
 * Closes the clicked dialog and does nothing else, leaving the screen open. The activity reference
 * it receives is not used in onClick.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

final class DismissListener
  implements DialogInterface.OnClickListener
{
  final NodeQueueActivity activity;

  DismissListener(NodeQueueActivity paramNodeQueueActivity)
  {
    this.activity = paramNodeQueueActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
