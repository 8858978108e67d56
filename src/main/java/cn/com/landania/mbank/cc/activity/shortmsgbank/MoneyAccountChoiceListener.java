/*
 * Records the row tapped in the account dialog as activity.count. MoneyAccountConfirmListener
 * reads it on OK, and it preselects that row when the dialog opens again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class MoneyAccountChoiceListener implements DialogInterface.OnClickListener {
	final MoneyAccountListClickListener parent;

	MoneyAccountChoiceListener(MoneyAccountListClickListener moneyaccountlistclicklistener) {
		super();
		parent = moneyaccountlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.count = i;
	}
}
