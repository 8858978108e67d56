/*
 * Passes a tap on the bound view straight to the activity's showYearMonthDialog, with no checks of
 * its own.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class HuanKuanDateDialogClickListener
  implements View.OnClickListener
{
  final CcHuanKuanDateActivity activity;

  HuanKuanDateDialogClickListener(CcHuanKuanDateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView) { this.activity.showYearMonthDialog(); }

}
