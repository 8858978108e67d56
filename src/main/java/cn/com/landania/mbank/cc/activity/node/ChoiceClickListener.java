/*
 * Records which entry the user picked in a single-choice dialog by storing the clicked position in
 * the activity's selectedIndex, where the VIP confirm handler later reads it.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;

final class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  final NodeQueueActivity activity;

  ChoiceClickListener(NodeQueueActivity paramNodeQueueActivity)
  {
    this.activity = paramNodeQueueActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The click index is stored as-is. VipConfirmListener checks it against cardList before using
    // it.
    this.activity.selectedIndex = paramInt;
    AppLog.debug(this.activity.tag, "1vip排号点击的id:" + paramInt);
  }
}
