/*
 * Confirm button of the bill-address account picker: it puts the entry at selectedIndex, with its
 * leading "*" removed, into the account field. It then removes the first character of every entry,
 * so the array is back in its stored form for the next opening.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class BillAddressAccountConfirmListener
  implements DialogInterface.OnClickListener
{
  final BillAddressAccountListClickListener owner;

  BillAddressAccountConfirmListener(BillAddressAccountListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.owner.activity.accountInput.setText(this.owner.activity.accountList[this.owner.activity.selectedIndex].substring(1));
    if (this.owner.activity.accountList.length > 0)
      for (int i = 0; i < this.owner.activity.accountList.length; i++)
        this.owner.activity.accountList[i] = this.owner.activity.accountList[i].substring(1);
  }
}
