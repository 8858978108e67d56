/*
 * Caches one queue row's views so QueueItemAdapter can rebind a recycled row without searching the
 * layout again.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder {
	final NodeReserveToQueue queue;

	ItemViewHolder(NodeReserveToQueue container) {
		this.queue = container;
	}

	TextView nameView;
	TextView countView;
	TextView vipView;
	Button applyButton;
}
