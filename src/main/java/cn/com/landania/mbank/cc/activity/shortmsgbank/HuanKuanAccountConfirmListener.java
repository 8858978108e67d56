/*
 * Confirm button of the accounts picker: it writes accounts[count] without its first character
 * into inputEdit. It then removes one leading character from every entry, undoing the "*" the list
 * listener added to each.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class HuanKuanAccountConfirmListener
  implements DialogInterface.OnClickListener
{
  final HuanKuanAccountListClickListener owner;

  HuanKuanAccountConfirmListener(HuanKuanAccountListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.owner.activity.inputEdit.setText(this.owner.activity.accounts[this.owner.activity.count].substring(1));
    if (this.owner.activity.accounts.length > 0)
      for (int i = 0; i < this.owner.activity.accounts.length; i++)
        this.owner.activity.accounts[i] = this.owner.activity.accounts[i].substring(1);
  }
}
