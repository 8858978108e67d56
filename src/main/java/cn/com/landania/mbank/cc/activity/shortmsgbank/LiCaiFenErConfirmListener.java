/*
 * On the dialog's positive button, copies the chosen account into accountInput and strips the
 * one-character mark from every list entry, undoing what LiCaiFenErAccountListListener added.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * 理财分儿账户确定Listener
 *
 */
final class LiCaiFenErConfirmListener implements DialogInterface.OnClickListener {
	final LiCaiFenErAccountListListener parentListener;
	/**
	 * 理财分儿账户确定Listener包装类
	 *
	 * @param parentListener
	 */
	LiCaiFenErConfirmListener(LiCaiFenErAccountListListener parentListener) {
		this.parentListener = parentListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		// The entry is read before the loop strips the marks, and substring(1) drops the "*", so
		// "*1234" fills the field as "1234".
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
