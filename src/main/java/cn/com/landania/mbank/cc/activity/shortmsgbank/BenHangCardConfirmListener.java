package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class BenHangCardConfirmListener
  implements DialogInterface.OnClickListener {
  final BenHangCardListClickListener owner;

  BenHangCardConfirmListener(BenHangCardListClickListener paramOwner) {
    this.owner = paramOwner;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    // Writes the chosen card without its "*" into the phone field, then drops the "*" that the
    // card list's listener put before every cardList entry.
    this.owner.activity.phoneInput.setText(this.owner.activity.cardList[this.owner.activity.pickerCount].substring(1));
    if (this.owner.activity.cardList.length > 0)
      for (int i = 0; i < this.owner.activity.cardList.length; i++)
        this.owner.activity.cardList[i] = this.owner.activity.cardList[i].substring(1);
  }
}
