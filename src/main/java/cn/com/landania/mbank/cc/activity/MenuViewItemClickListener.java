/*
 * Passes the tapped grid item, looked up by position in view.items, to
 * MBankMenuView.handleMenuItem. The view parameter shadows the field, which is why the field is
 * read as this.view.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.com.brinevik.mbank.bean.PaymentOrder;

final class MenuViewItemClickListener implements AdapterView.OnItemClickListener {
	final MBankMenuView view;

	MenuViewItemClickListener(MBankMenuView view) {
		this.view = view;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		final PaymentOrder paymentOrder = this.view.items.get(position);
		this.view.handleMenuItem(paymentOrder);
	}
}
