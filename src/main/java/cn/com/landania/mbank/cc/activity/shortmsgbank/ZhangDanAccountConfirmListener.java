/*
 * On confirm, puts the chosen entry minus its first character into the account input, then strips
 * the first character from every entry so the list loses its display prefix.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

final class ZhangDanAccountConfirmListener implements
		DialogInterface.OnClickListener {
	ZhangDanAccountConfirmListener(ZhangDanAccountListListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The chosen entry is read before the loop strips the list; in the other order it would
		// lose two characters.
		owner.activity.inputEdit
				.setText(owner.activity.accounts[owner.activity.count]
						.substring(1));
		if (owner.activity.accounts.length > 0)
			for (int i = 0; i < owner.activity.accounts.length; i++) {
				owner.activity.accounts[i] = owner.activity.accounts[i]
						.substring(1);
			}
	}

	final ZhangDanAccountListListener owner;
}
