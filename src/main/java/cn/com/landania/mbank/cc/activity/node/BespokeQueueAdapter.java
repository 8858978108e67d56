/*
 * Adapts BespokeQueueActivity's todayQueueList to a list of queue rows. It reads that list
 * directly on every call, so the activity must call notifyDataSetChanged after changing it.
 * getView inflates node_bespoke_queue_list_item only when no view is recycled and caches its six
 * TextViews in a NodeItemViewHolder stored as the view's tag. It then fills those views from the
 * entry at the position.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

final class BespokeQueueAdapter extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;
	final BespokeQueueActivity activity;
	
	public BespokeQueueAdapter(BespokeQueueActivity activity, Context context) {
		super();
		this.activity = activity;
		
		this.context = context;
	}

	@Override
	public final int getCount() {
		// The row count follows the list size at each call; an empty list gives no rows.
		return activity.todayQueueList.size();
	}

	@Override
	public final Object getItem(int i) {
		// Returns the position itself, not the queue entry, so callers needing the data must index
		// todayQueueList.
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		this.inflater = LayoutInflater.from(this.context);

		NodeItemViewHolder viewHolder = null;
		
		if (convertView == null) {
			convertView = this.inflater.inflate(
					R.layout.node_bespoke_queue_list_item, null);
			viewHolder = new NodeItemViewHolder();
			viewHolder.queueNumberView = (TextView) convertView.findViewById(R.id.queue_no_slot);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_slot);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.queue_time_slot);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.queue_service_name_slot);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.queue_people_num_slot);
			viewHolder.addressView = (TextView) convertView.findViewById(R.id.queue_end_time_slot);
						
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NodeItemViewHolder) convertView.getTag();
		}		
		
		String tempNumbStr = activity.todayQueueList.get(position).bankName;
		viewHolder.queueNumberView.setText(tempNumbStr);
		
		String status = activity.todayQueueList.get(position).status;
		
		// Only statuses "0" and "1" set text; any other value leaves whatever a recycled row
		// showed before.
		if("0".equals(status)) {
			viewHolder.statusView.setText("排号中");
		}
		
		if("1".equals(status)) {
			viewHolder.statusView.setText("已过期");
		}
		
		viewHolder.timeView.setText(activity.todayQueueList.get(position).queueNum);
		
		viewHolder.nameView.setText(activity.todayQueueList.get(position).serviceName);
		
		int countInt = activity.todayQueueList.get(position).waitNum;
		
		viewHolder.countView.setText(countInt + "人");
		
		// View names differ from the data they show: addressView gets detailTime, timeView the
		// queue number and queueNumberView the bank name.
		String addressStr = activity.todayQueueList.get(position).detailTime;
		// Drop the fractional part of the time
		if (addressStr.contains(".")) {
			// Cuts at the last dot, so "12:30:45.0" becomes "12:30:45"; text without a dot is
			// shown unchanged.
			addressStr = addressStr.substring(0, addressStr.lastIndexOf("."));
		}
		viewHolder.addressView.setText(addressStr);
		
		return convertView;
	}
}
