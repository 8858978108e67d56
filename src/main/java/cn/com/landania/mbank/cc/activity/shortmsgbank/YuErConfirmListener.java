/*
 * Handles the dialog's positive button: the entry at selectedIndex, minus its "*" mark, is put
 * into accountInput, and then every entry in accountList loses its first character.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * 余额账户确定Listener
 *
 */
final class YuErConfirmListener implements DialogInterface.OnClickListener {
	final YuErAccountListListener parentListener;
	/**
	 * 余额账户确定Listener包装类
	 *
	 * @param parentListener
	 */
	YuErConfirmListener(YuErAccountListListener parentListener) {
		this.parentListener = parentListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// This must read the entry before the loop strips the marks; afterwards substring(1) would
		// cut a real character, turning "1234" into "234".
		parentListener.activity.accountInput
				.setText(parentListener.activity.accountList[parentListener.activity.selectedIndex]
						.substring(1));
		if (parentListener.activity.accountList.length > 0) {
			int tmpLen = parentListener.activity.accountList.length;
			for (int i = 0; i < tmpLen; i++) {
				parentListener.activity.accountList[i] = parentListener.activity.accountList[i].substring(1);
			}
		}
	}
}
