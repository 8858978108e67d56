/*
 * Shows OrderVerify's menuItems strings as rows of the ordertree_row layout, one row per array
 * element, with the position doubling as item and id. Rows are recycled through a ViewHolder
 * stored as the view tag, and the first and last rows get extra bars.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class OrderVerifyAdapter extends BaseAdapter {
	final OrderVerify orderVerify; 
	
	private OrderVerifyAdapter(OrderVerify orderVerify) {
		super();
		this.orderVerify = orderVerify;
	}

	/**
	 * The byte argument is not read; the call only delegates to the private constructor.
	 */
	OrderVerifyAdapter(OrderVerify orderVerify, byte unused) {
		this(orderVerify);
	}
	
	@Override
	public final int getCount() {
		AppLog.debug(orderVerify.className,"列表的大小" + orderVerify.menuItems.length);
		return orderVerify.menuItems.length;
	}
	
	@Override
	public final Object getItem(int position) {
		return position;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(orderVerify.context);
		
		// A new row is inflated and its child views are looked up once; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.ordertree_row, null);
			holder.text = (TextView) convertView.findViewById(R.id.ordertree_text);
			holder.topBar = (LinearLayout) convertView.findViewById(R.id.top_bar);
			holder.bottomBar = (LinearLayout) convertView.findViewById(R.id.bottom_bar);
			holder.divider = (LinearLayout) convertView.findViewById(R.id.dot_div);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With a single item only the first branch runs, so that row shows the top bar but keeps
		// its divider.
		if (position == 0)
			holder.topBar.setVisibility(View.VISIBLE);
		else if (position == orderVerify.menuItems.length - 1) {
			holder.divider.setVisibility(View.GONE);
			holder.bottomBar.setVisibility(View.VISIBLE);
		}
		
		holder.text.setText(orderVerify.menuItems[position]);
		return convertView;
	}
}
