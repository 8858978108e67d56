/*
 * Handles the cancel button of the dialog shown by CancelSaveClickListener. It only cancels the
 * dialog, and the stored parent is never read.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

/**
 * 取消对话框的点击事件
 */
final class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final CancelSaveClickListener parent;

	DismissDialogClickListener(CancelSaveClickListener cancelsaveclicklistener) {
		super();
		parent = cancelsaveclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
