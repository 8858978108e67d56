/*
 * Stores the row the user ticks as the activity's selectedIndex, the index the confirm button
 * reads when it fills the account field.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class BillAddressAccountChoiceListener
  implements DialogInterface.OnClickListener
{
  final BillAddressAccountListClickListener owner;

  BillAddressAccountChoiceListener(BillAddressAccountListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) { this.owner.activity.selectedIndex = paramInt; }

}
