/*
 * Binds each ServiceTypeInfo in queue.typeInfoList to a queue row showing its name, wait count,
 * VIP mark and an apply button. Rows are reused through the ItemViewHolder stored in the view tag.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.model.ServiceTypeInfo;

final class QueueItemAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	final NodeReserveToQueue queue;

	QueueItemAdapter(NodeReserveToQueue container) {
		super();
		this.queue = container;
	}

	public final int getCount() {
		return this.queue.typeInfoList.size();
	}

	/**
	 * getItem returns the position itself rather than the ServiceTypeInfo; callers must look the
	 * entry up in typeInfoList.
	 */
	public final Object getItem(int pos) {
		return pos;
	}

	public final long getItemId(int pos) {
		return pos;
	}

	public final View getView(final int position, View view, ViewGroup parent) {
		this.inflater = LayoutInflater.from(this.queue.currentActivity);
		final ServiceTypeInfo info = (ServiceTypeInfo) this.queue.typeInfoList.get(position);
		ItemViewHolder holder;
		if (view == null) {
			view = this.inflater.inflate(R.layout.yt_mbank_queue_item, null);
			holder = new ItemViewHolder(this.queue);
			holder.nameView = (TextView) view.findViewById(R.id.yt_mbank_queue_item_name);
			holder.countView = (TextView) view.findViewById(R.id.yt_mbank_queue_item_count);
			holder.vipView = (TextView) view.findViewById(R.id.yt_mbank_queue_item_vip);
			holder.applyButton = (Button) view.findViewById(R.id.yt_mbank_queue_item_btn);
			view.setTag(holder);
		} else {
			holder = (ItemViewHolder) view.getTag();
		}
		// Every bind resets the button and attaches a new listener carrying this row's position
		// and info, because a recycled view still holds the previous row's listener and styling.
		holder.applyButton.setText("申请");
		holder.applyButton.setTextColor(Color.BLACK);
		holder.applyButton.setBackgroundResource(R.drawable.yt_mbank_btn_queue_blue);
		holder.applyButton.setOnClickListener(new ReserveToQueueApplyListener(this, position, info));
		holder.nameView.setText(info.getServiceName());
		// The wait count gets a people suffix, so a count of 5 shows as "5人".
		holder.countView.setText(info.getWaitNum() + "人");
		if (info.isVip()) {
			holder.vipView.setText("<VIP>");
			holder.vipView.setTextColor(Color.RED);
		} else {
			holder.vipView.setText("");
		}
		return view;
	}
}
