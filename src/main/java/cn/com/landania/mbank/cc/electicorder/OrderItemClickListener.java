/*
 * Forwards the tapped row's position to OrderVerify.launchAction and ignores the view and row id.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.view.View;
import android.widget.AdapterView;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderVerify orderVerify;
	
	OrderItemClickListener(OrderVerify orderVerify) {
		super();
		this.orderVerify = orderVerify;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		orderVerify.launchAction(position);
	}
}
