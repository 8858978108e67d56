/*
 * Stores the row the user ticks as the activity's selectedIndex, which the confirm button reads.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ErduAccountChoiceListener
  implements DialogInterface.OnClickListener
{
  final ErduAccountListClickListener owner;

  ErduAccountChoiceListener(ErduAccountListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) { this.owner.activity.selectedIndex = paramInt; }

}
