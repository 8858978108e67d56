/*
 * Positive button of the leave-without-saving dialog. It nulls the shared menu list and selected
 * ids, finishes the running AddMenuActivity and turns off the transition animation. Nothing chosen
 * on the screen is written to the database.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
	private final BackPressListener listener;
	
	ExitConfirmListener(BackPressListener listener) {
		this.listener = listener;
	}
	
	/** 不保存退出 */
	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		AddMenuActivity.menuBeans = null;
		AddMenuActivity.selectedIds = null;
		if (AddMenuActivity.currentActivity != null)
			AddMenuActivity.currentActivity.finish();
		listener.activity.activity.overridePendingTransition(0, 0); //装载切换动画
	}
}
