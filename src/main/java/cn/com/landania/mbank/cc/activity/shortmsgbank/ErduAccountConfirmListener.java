/*
 * Confirm button of the account picker: it fills the account field with the entry at selectedIndex
 * minus its first character. It then strips one character from every entry, undoing the "*" the
 * list listener put on each when the dialog opened.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ErduAccountConfirmListener
  implements DialogInterface.OnClickListener
{
  final ErduAccountListClickListener owner;

  ErduAccountConfirmListener(ErduAccountListClickListener paramOwner)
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
