/*
 * Opens the account picker on the search screen. Every accountList entry gets a "*" prefix and is
 * logged, then a single-choice dialog starts at selectedIndex and hands ticks and confirmation to
 * the choice and confirm listeners.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class ErduAccountListClickListener
  implements View.OnClickListener
{
  final CcErduSearchActivity activity;

  ErduAccountListClickListener(CcErduSearchActivity paramCcErduSearchActivity)
  {
    this.activity = paramCcErduSearchActivity;
  }

  @Override
  public final void onClick(View paramView) {
    // No dialog is shown when no account is saved.
    if (this.activity.accountList.length == 0)
      return;
    if (this.activity.accountList.length > 0)
    {
      // Each opening prefixes every entry with "*", and confirming or cancelling the dialog removes it again.
      // Until then, the array does not hold stored values.
      for (int i = 0; i < this.activity.accountList.length; i++) {
        this.activity.accountList[i] = ("*" + this.activity.accountList[i]);
        AppLog.debug(this.activity.tag, "账户余额 accountItem:  " + this.activity.accountList[i]);
      }
    }

    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context);
    localBuilder.setSingleChoiceItems(this.activity.accountList, this.activity.selectedIndex, new ErduAccountChoiceListener(this));

    localBuilder.setPositiveButton("确定", new ErduAccountConfirmListener(this));
    // Cancelling, for example with the back key, removes a leading "*" only where one is present,
    // so entries without one are left unchanged.
    localBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        for (int i = 0; i < activity.accountList.length; i++) {
          if (activity.accountList[i].startsWith("*"))
            activity.accountList[i] = activity.accountList[i].substring(1);
        }
      }
    });
    DialogUtil.showDialog(localBuilder);
  }
}
