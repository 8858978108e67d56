package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class HuanKuanAccountListClickListener
  implements View.OnClickListener
{
  final CcHuanKuanDateActivity activity;

  HuanKuanAccountListClickListener(CcHuanKuanDateActivity paramCcHuanKuanDateActivity)
  {
    this.activity = paramCcHuanKuanDateActivity;
  }

  @Override
  public final void onClick(View paramView) { if (this.activity.accounts.length == 0)
      return;
    if (this.activity.accounts.length > 0)
    {
      for (int i = 0; i < this.activity.accounts.length; i++) {
        // Each opening prefixes every entry with "*" once, and only the confirm button strips it. An
        // unconfirmed dialog leaves the prefix in place, so it is not added again.
        if (!this.activity.accounts[i].startsWith("*"))
          this.activity.accounts[i] = ("*" + this.activity.accounts[i]);
        AppLog.debug(this.activity.tag, "账户余额 accountItem:  " + this.activity.accounts[i]);
      }
    }

    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context);
    localBuilder.setSingleChoiceItems(this.activity.accounts, this.activity.count, new HuanKuanAccountChoiceListener(this));

    localBuilder.setPositiveButton("确定", new HuanKuanAccountConfirmListener(this));
    DialogUtil.showDialog(localBuilder);
  }
}
