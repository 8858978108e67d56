/*
 * Loads the child menus of a MenuBean from the local menu database on a background thread, then
 * binds them to the ListViewActivity's list on the UI thread. doInBackground queries by parent id,
 * adds a keyword query when the selected tab is 3, and sorts the result by the menu sort field.
 * onPostExecute stores the list in activity.menus and picks an adapter.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.adapter.MenuImageAdapter;
import cn.com.landania.mbank.cc.adapter.MenuTextAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;

import java.util.List;

/**
 * <pre>
 * 
 * 菜单加载线程。
 * </pre>
 */
final class MenuLoadTask extends AsyncTask<MenuBean, Integer, List<MenuBean>> {

	private MenuBean menuBean;
	final ListViewActivity activity;


	public MenuLoadTask(ListViewActivity activity) {
		this.activity = activity;
	}


	@Override
	protected final List<MenuBean> doInBackground(MenuBean... menuBeans) {
		List<MenuBean> menus = null;
		// Only the first argument is used, so execute must be given at least one MenuBean.
		menuBean = menuBeans[0];
		// 状态码为3时，合并按关键字查询与按父菜单查询的结果。
		if (activity.appState.getSelectedTab() == 3) {
			menus = MenuDbHandler.queryByParentAndKeyword(menuBean.getMenuId(), "");
			List<MenuBean> tmp = MenuDbHandler.queryByParent(menuBean.getMenuId());
			if (null != tmp && tmp.size() > 0) {
				for (MenuBean menu : tmp) {
					// Rows from the parent query are appended after the keyword-query rows, and
					// the sort below orders the combined list.
					menus.add(menu);
				}
			}
		} else {
			menus = MenuDbHandler.queryByParent(menuBean.getMenuId());
		}

		// 按菜单排序字段排序。
		menus = MenuBeanUtils.sortByMenuSort(menus);

		return menus;
	}


	@Override
	protected final void onPostExecute(List<MenuBean> menus) {
		super.onPostExecute(menus);

		activity.menus = menus;

		if (activity.menus != null && activity.menus.size() > 0) {
			// The template comes from the activity's own menuBean. With an empty or null list, or
			// a template other than hasImage or noImage, no adapter is set.
			String type = activity.menuBean.getClientTpl();
			if (!TextUtils.isEmpty(type)) {
				if (type.equals("hasImage")) {
					activity.menuAdapter = new MenuImageAdapter(activity.menus, activity.currentActivity);
					activity.listView.setAdapter(activity.menuAdapter);
				} else if (type.equals("noImage")) {
					activity.textAdapter = new MenuTextAdapter(activity.menus, activity);
					activity.listView.setAdapter(activity.textAdapter);
				}
			}
		}
	}

}
