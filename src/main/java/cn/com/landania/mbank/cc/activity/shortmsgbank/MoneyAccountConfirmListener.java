/*
 * On OK, writes the chosen account without its leading "*" into inputEdit, then strips the "*"
 * from every entry so accounts is unmarked before MoneyAccountListClickListener marks it again.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class MoneyAccountConfirmListener implements DialogInterface.OnClickListener {
	final MoneyAccountListClickListener parent;

	MoneyAccountConfirmListener(MoneyAccountListClickListener moneyaccountlistclicklistener) {
		super();
		parent = moneyaccountlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		parent.activity.inputEdit.setText(parent.activity.accounts[parent.activity.count].substring(1));
		if (parent.activity.accounts.length > 0) {
			for (int j = 0; j < parent.activity.accounts.length; j++)
				parent.activity.accounts[j] = parent.activity.accounts[j].substring(1);

		}
	}
}
