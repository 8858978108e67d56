/*
 * Keeps the tapped row index in the activity's selectedIndex so YuErConfirmListener can read it on
 * confirm.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * 余额账户Item选择ItemSelectListener
 *
 */
final class YuErItemSelectListener implements DialogInterface.OnClickListener {
	final YuErAccountListListener parentListener;
	/**
	 * 余额账户Item选择ItemSelectListener包装类
	 *
	 * @param parentListener
	 */
	YuErItemSelectListener(YuErAccountListListener parentListener) {
		this.parentListener = parentListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// arg1 is the tapped row's position in accountList.
		parentListener.activity.selectedIndex = arg1;
	}
}
