/*
 * Loads all menus and the saved selected ids off the UI thread, then shows the root menus in
 * AddMenuActivity. doInBackground fills the static AddMenuActivity.menuBeans and selectedIds and
 * the activity's menuItems. onPostExecute runs on the UI thread, replaces tempMenus with
 * getRootMenus() and installs a new MenuAdapter on the list view.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.os.AsyncTask;

import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdBean;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 加载所有的菜单
 */
final class LoadMenuTask extends AsyncTask {
	final AddMenuActivity activity;

	@Override
	protected final Object doInBackground(Object[] params) {
		if (AddMenuActivity.menuBeans == null) {
			AddMenuActivity.menuBeans = new ArrayList();
		}
		// The null checks only ensure that selectedIds exists before clear(). menuBeans is
		// overwritten by queryAll right after.
		if (AddMenuActivity.selectedIds == null) {
			AddMenuActivity.selectedIds = new ArrayList();
		}
		MenuDbHandler.reloadCache();
		AddMenuActivity.menuBeans = MenuDbHandler.queryAll();
		activity.menuItems = MenuIdDbHandler.queryAll();
		// selectedIds is cleared and then refilled with the menu id of each MenuIdBean, so ids
		// from an earlier load do not remain. The add call sits in the loop's update clause and
		// runs after each next().
		AddMenuActivity.selectedIds.clear();
		Object sel_item;
		for (Iterator<?> iterator = activity.menuItems.iterator(); iterator
				.hasNext(); AddMenuActivity.selectedIds
				.add(((MenuIdBean) sel_item).getMenuId()))
			sel_item = iterator.next();
		return AddMenuActivity.menuBeans;
	}

	@Override
	protected final void onPostExecute(Object result) {
		List<MenuBean> list = (List<MenuBean>) result;
		super.onPostExecute(list);
		// A null or empty result leaves the current tempMenus and adapter as they were.
		if (list != null && list.size() > 0) {
			if (activity.tempMenus != null) {
				activity.tempMenus.clear();
			}
			activity.tempMenus = AddMenuActivity.getRootMenus();
			activity.adapter = new MenuAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
		}
	}

	private LoadMenuTask(AddMenuActivity addmenuactivity) {
		super();
		activity = addmenuactivity;
	}

	/**
	 * Package-level entry point. Its byte argument is ignored.
	 */
	LoadMenuTask(AddMenuActivity addmenuactivity, byte byte0) {
		this(addmenuactivity);
	}
}
