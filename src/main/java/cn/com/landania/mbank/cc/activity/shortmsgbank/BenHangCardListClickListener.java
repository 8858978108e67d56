/*
 * Opens a single-choice dialog over the refund activity's cardList with the row at pickerCount
 * preselected. The choice listener updates pickerCount as rows are ticked, and the confirm
 * listener writes the chosen card into the phone field.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.app.AlertDialog;
import android.view.View;

import cn.com.brinevik.mbank.support.DialogUtil;

final class BenHangCardListClickListener implements View.OnClickListener
{
  final CcBenHangRefundActivity activity;

  BenHangCardListClickListener(CcBenHangRefundActivity paramCcBenHangRefundActivity)
  {
    this.activity = paramCcBenHangRefundActivity;
  }

  @Override
  public final void onClick(View paramView) {
    // With no saved cards, no dialog is shown.
    if (this.activity.cardList.length == 0)
      return;
    // Entries get a one-character "*" prefix in place for display, once; the confirm drops it.
    for (int i = 0; i < this.activity.cardList.length; i++)
      if (!this.activity.cardList[i].startsWith("*"))
        this.activity.cardList[i] = "*" + this.activity.cardList[i];
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity.context);
    localBuilder.setSingleChoiceItems(this.activity.cardList, this.activity.pickerCount, new BenHangCardChoiceListener(this));

    localBuilder.setPositiveButton("确定", new BenHangCardConfirmListener(this));
    DialogUtil.showDialog(localBuilder);
  }
}
