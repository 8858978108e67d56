/*
 * Stores the ticked row as the activity's count, the index the confirm button later reads from
 * accounts.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class HuanKuanAccountChoiceListener
  implements DialogInterface.OnClickListener
{
  final HuanKuanAccountListClickListener owner;

  HuanKuanAccountChoiceListener(HuanKuanAccountListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) { this.owner.activity.count = paramInt; }

}
