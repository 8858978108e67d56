/*
 * Records which row was tapped in the account choice dialog, storing it in the activity, where the
 * confirm listener later reads it.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.content.DialogInterface;

/**
 * 理财分儿账户Item选择ItemSelectListener
 *
 */
final class LiCaiFenErItemSelectListener implements DialogInterface.OnClickListener {
	
	final LiCaiFenErAccountListListener parentListener;
	/**
	 * 理财分儿账户Item选择ItemSelectListener包装类
	 *
	 * @param parentListener
	 */
	LiCaiFenErItemSelectListener(LiCaiFenErAccountListListener parentListener) {
		this.parentListener = parentListener;
	}
	@Override
	public final void onClick(DialogInterface dialog, int arg1) {
		// arg1 is the tapped row's index in accountList.
		parentListener.activity.selectedIndex = arg1;
	}
}
