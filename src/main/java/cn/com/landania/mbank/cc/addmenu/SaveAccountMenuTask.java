/*
 * Runs on the background thread started by SaveButtonClickListener and writes the current menu
 * state to the database while it holds the activity's lock. It then posts NavigateToMainRunnable
 * so the screen change happens on the UI thread.
 */
package cn.com.landania.mbank.cc.addmenu;

import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;

import java.util.Iterator;
import java.util.List;

/**
 * 保存选中的菜单
 */
final class SaveAccountMenuTask implements Runnable {
	final SaveButtonClickListener listener;

	SaveAccountMenuTask(SaveButtonClickListener savebuttonclicklistener) {
		super();
		listener = savebuttonclicklistener;
	}

	public final void run() {
		listener.activity.lock.lock();
		List<MenuBean> list = AddMenuActivity.getMenuBeans();
		// Each bean from getMenuBeans is passed to MenuDbHandler.updateMenu. The loop body is
		// empty because the work is in the update clause.
		if (list != null) {
			for (Iterator<MenuBean> iterator = list.iterator(); iterator
					.hasNext(); MenuDbHandler.updateMenu(iterator
					.next()))
				;
		}
		// The stored ids are deleted before each id in selectedIds is inserted, so the table is
		// replaced rather than added to.
		MenuIdDbHandler.deleteAll();
		List<String> list1 = AddMenuActivity.selectedIds;
		if (list1 != null) {
			for (Iterator<String> iterator = list1.iterator(); iterator
					.hasNext(); MenuIdDbHandler.insert(iterator.next()))
				;
		}
		MenuDbHandler.reloadCache();
		listener.activity.lock.unlock();
		// The lock is released before navigation is posted, and the posted runnable runs on the
		// handler's thread rather than on this worker thread.
		listener.activity.handler.post(new NavigateToMainRunnable(this));
	}
}
