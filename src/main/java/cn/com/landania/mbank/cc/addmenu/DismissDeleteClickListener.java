/*
 * Handles the cancel button of the dialog raised by DeleteMenuClickListener. It only cancels the
 * dialog and never reads the stored parent, so no selection or screen changes.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

/**
 * 取消删除菜单按钮的点击事件
 */
final class DismissDeleteClickListener implements DialogInterface.OnClickListener {
	final DeleteMenuClickListener parent;

	DismissDeleteClickListener(
			DeleteMenuClickListener deletemenuclicklistener) {
		super();
		parent = deletemenuclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
