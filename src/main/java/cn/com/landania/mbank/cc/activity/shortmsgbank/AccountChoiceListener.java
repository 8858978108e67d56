/*
 * Stores the row tapped in the account dialog as activity.count. The text field changes only when
 * AccountConfirmListener runs, and count also preselects that row the next time the dialog opens.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class AccountChoiceListener implements DialogInterface.OnClickListener {
	final AccountListClickListener parent;

	AccountChoiceListener(AccountListClickListener accountlistclicklistener) {
		super();
		parent = accountlistclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int j) {
		parent.activity.count = j;
	}
}
