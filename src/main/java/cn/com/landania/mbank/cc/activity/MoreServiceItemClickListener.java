/*
 * On a tap in the more-services list, marks the position as selected in the adapter and redraws
 * the list. It then casts the matching services entry to MenuBean and passes it to handleMenuBean.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.db.menu.MenuBean;

final class MoreServiceItemClickListener implements AdapterView.OnItemClickListener {
	final MoreServiceActivity activity;

	MoreServiceItemClickListener(MoreServiceActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.setSelectedPosition(position);
		activity.adapter.notifyDataSetChanged();
		final MenuBean item = (MenuBean) this.activity.services.get(position);
		this.activity.handleMenuBean(item);
	}
}
