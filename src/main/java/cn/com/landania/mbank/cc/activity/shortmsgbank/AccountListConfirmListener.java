/*
 * Confirm button of an account picker: it copies the chosen entry of the activity's accounts
 * array, minus its first character, into inputEdit. It then strips the first character from every
 * entry of that array.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class AccountListConfirmListener implements DialogInterface.OnClickListener {
	final AccountListClickListener owner;

	AccountListConfirmListener(AccountListClickListener paramOwner) {
		owner = paramOwner;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		owner.activity.inputEdit.setText(owner.activity.accounts[owner.activity.count].substring(1));
		if (owner.activity.accounts.length > 0)
			for (int i = 0; i < owner.activity.accounts.length; i++)
				owner.activity.accounts[i] = owner.activity.accounts[i].substring(1);
	}
}
