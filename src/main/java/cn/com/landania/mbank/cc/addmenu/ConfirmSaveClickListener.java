package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

/**
 * 确定不保存的点击事件
 */
final class ConfirmSaveClickListener implements DialogInterface.OnClickListener {
	final CancelSaveClickListener parent;

	ConfirmSaveClickListener(CancelSaveClickListener cancelsaveclicklistener) {
		super();
		parent = cancelsaveclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		// Opens activity.menuBean, then finishes the open AddMenuActivity if there is one, then
		// this activity, so the user leaves both screens.
		parent.activity.handleMenuBean(parent.activity.menuBean);
		if (AddMenuActivity.currentActivity != null)
			AddMenuActivity.currentActivity.finish();
		parent.activity.activity.finish();
	}
}
