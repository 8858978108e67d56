/*
 * Loads the enabled menus under one parent for MoreServiceActivity. doInBackground calls
 * MenuDbHandler.queryAll, then returns queryEnabledByParent for params[0], so execute needs at
 * least one argument. onPostExecute stores the result in services. A non-null list is sorted by
 * menuSort and wrapped in a new MenuSectionAdapter, which is set on listView.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.AsyncTask;

import cn.com.landania.mbank.cc.adapter.MenuSectionAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;

import java.util.List;

final class MoreServiceLoadTask extends
		AsyncTask<String, Integer, List<MenuBean>> {

	final MoreServiceActivity activity;

	public MoreServiceLoadTask(MoreServiceActivity activity) {
		this.activity = activity;
	}

	protected List<MenuBean> doInBackground(String[] params) {

		MenuDbHandler.queryAll();
		return MenuDbHandler.queryEnabledByParent(params[0]);

	}

	@Override
	protected void onPostExecute(List<MenuBean> menus) {
		super.onPostExecute(menus);

		// services is overwritten even with null, and in that case the list view keeps its old
		// adapter.
		this.activity.services = menus;

		if (this.activity.services != null) {

			//按照sort排序
			this.activity.services = MenuBeanUtils
					.sortByMenuSort(this.activity.services);

			this.activity.adapter = new MenuSectionAdapter(
					this.activity.services, this.activity);

			this.activity.listView.setAdapter(this.activity.adapter);
		}
	}
}
