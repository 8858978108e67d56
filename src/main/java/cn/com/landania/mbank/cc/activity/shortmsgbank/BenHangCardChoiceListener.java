/*
 * Records the row the user ticks as the activity's pickerCount, which the confirm button later
 * reads to pick the card.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class BenHangCardChoiceListener
  implements DialogInterface.OnClickListener
{
  final BenHangCardListClickListener owner;

  BenHangCardChoiceListener(BenHangCardListClickListener paramOwner)
  {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) { this.owner.activity.pickerCount = paramInt; }

}
