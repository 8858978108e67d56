/*
 * Handles the confirm button of the dialog raised by DeleteMenuClickListener. It passes the child
 * menu at the clicked row to handleMenuBean, or logs an error when that row is missing, and then
 * closes both screens.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.menu.MenuBean;

import java.util.List;

/**
 * 确定删除菜单的点击事件
 */
final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	final DeleteMenuClickListener parent;

	ConfirmDeleteClickListener(
			DeleteMenuClickListener deletemenuclicklistener) {
		super();
		parent = deletemenuclicklistener;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		List<MenuBean> list = AddMenuActivity
				.getMenusByParent(parent.adapter.activity.menuBean.getMenuId());
		// The row is looked up again here, so a list that shrank after binding goes to the log
		// branch and not to an index error.
		if (list != null && list.size() > parent.position) {
			parent.adapter.activity.handleMenuBean(list
					.get(parent.position));
		} else {
			AppLog.e(parent.adapter.activity.logTag, "MenuBean "
					+ parent.adapter.activity.menuBean.getMenuId()
					+ " is null");
		}
		// The open AddMenuActivity, if there is one, is finished first. The account screen is then
		// always finished, even when no menu was found.
		if (AddMenuActivity.currentActivity != null)
			AddMenuActivity.currentActivity.finish();
		parent.adapter.activity.activity.finish();
	}
}
