/*
 * Handles a tap on a child menu row. It highlights the row, then queries the local table for
 * enabled rows whose menuParent is the tapped item's getBankName value. If any exist, it opens
 * another MBankMenuChildActivity one level down, passing that parent id and the item's getBankCode
 * as the title. Otherwise it hands the item to currentActivity.handleMenuItem.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.addmenu.FunctionDao;
import cn.com.brinevik.mbank.bean.PaymentOrder;

import java.util.List;

final class ChildMenuItemClickListener implements AdapterView.OnItemClickListener {
	final MBankMenuChildActivity activity;

	ChildMenuItemClickListener(MBankMenuChildActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {

		// selectedIndex must be set before notifyDataSetChanged so that ChildMenuAdapter draws the
		// new highlight.
		activity.selectedIndex = position;
		activity.adapter.notifyDataSetChanged();

		final PaymentOrder paymentOrder = this.activity.menuItems.get(position);
		final String parentId = paymentOrder.getBankName();
		FunctionDao dao = new FunctionDao(
				activity.getApplicationContext());
		final String sql = "select * from xinyongkadate where menuStus=? and menuParent = ?";
		List<PaymentOrder> items = dao.queryMenus(sql, new String[] { "1", parentId });
		if (items.size() > 0) {
			Intent intent = new Intent(activity, MBankMenuChildActivity.class);
			intent.putExtra("menuParent", parentId);
			intent.putExtra("menuTitle", paymentOrder.getBankCode());
			activity.startActivity(intent);
		} else {
			activity.currentActivity.handleMenuItem(paymentOrder);
		}
	}
}
