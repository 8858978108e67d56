/*
 * Opens the account picker on the bill-address query screen. Each accountList entry is marked with
 * a leading "*" and logged, then shown in a single-choice dialog that starts at selectedIndex. The
 * dialog's choice and confirm listeners work on the same activity through this listener.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class BillAddressAccountListClickListener
  implements View.OnClickListener
{
  final CcBillAddressQueryActivity activity;

  BillAddressAccountListClickListener(CcBillAddressQueryActivity paramCcBillAddressQueryActivity)
  {
    this.activity = paramCcBillAddressQueryActivity;
  }

  @Override
  public final void onClick(View paramView) {
    // With no saved accounts there is nothing to choose, so no dialog opens.
    if (this.activity.accountList.length == 0)
      return;
    if (this.activity.accountList.length > 0)
    {
      // Opening prefixes every entry with "*" once, and only the confirm button removes it. While
      // the dialog is open, the entries are not in their stored form.
      for (int i = 0; i < this.activity.accountList.length; i++) {
        // The check stops a second opening without a confirm from stacking another "*". The
        // confirm strips only one character per entry, so a double prefix would not be fully
        // removed.
        if (!this.activity.accountList[i].startsWith("*"))
          this.activity.accountList[i] = ("*" + this.activity.accountList[i]);
        AppLog.debug(this.activity.tag, "账户余额 accountItem:  " + this.activity.accountList[i]);
      }
    }

    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context);
    localBuilder.setSingleChoiceItems(this.activity.accountList, this.activity.selectedIndex, new BillAddressAccountChoiceListener(this));

    localBuilder.setPositiveButton("确定", new BillAddressAccountConfirmListener(this));
    DialogUtil.showDialog(localBuilder);
  }
}
