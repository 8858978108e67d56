/*
 * Handles a tap on a list row. It first updates the activity's selection for that position, then
 * passes the menu at the same index of activity.menus to handleMenuBean.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * 条目点击事件监听器。
 * 
 *
 */
final class ListViewItemClickListener implements AdapterView.OnItemClickListener {

	final ListViewActivity activity;


	/**
	 * <pre>
	 * 构造函数。
	 * </pre>
	 * 
	 * @param activity
	 */
	ListViewItemClickListener(ListViewActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		ListViewActivity.updateSelection(activity, position);

		// The row position indexes activity.menus directly, matching the list that MenuLoadTask
		// gives the adapter.
		MenuBean menu = (MenuBean) activity.menus.get(position);
		activity.handleMenuBean(menu);
	}

}
