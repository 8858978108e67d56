package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * Confirm button of the repayment account list: puts the chosen tail, without the "*" added when
 * the list opened, into the account field and strips the marker from every entry again.
 */
final class SameNameRecentConfirmListener implements DialogInterface.OnClickListener {
	final RefundAccountListListener parentListener;

	SameNameRecentConfirmListener(RefundAccountListListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		parentListener.activity.cardNumberInput
				.setText(parentListener.activity.accountList[parentListener.activity.pickerIndex]
						.substring(1));
		for (int i = 0; i < parentListener.activity.accountList.length; i++) {
			parentListener.activity.accountList[i] = parentListener.activity.accountList[i].substring(1);
		}
	}
}
