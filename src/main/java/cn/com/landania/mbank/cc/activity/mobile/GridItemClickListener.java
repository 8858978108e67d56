/*
 * Turns a tap on a menu grid cell into the activity's handling of the MenuBean at that position.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

public final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final GridViewItemActivity activity;

	public GridItemClickListener(GridViewItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {

		// menuItems is read at tap time, so it is the same list the activity handed to its
		// adapter, even though onCreate replaces it after this listener is set.
		MenuBean menuBean = (MenuBean) activity.menuItems.get(position);
		activity.handleMenuBean(menuBean);
	}
}
