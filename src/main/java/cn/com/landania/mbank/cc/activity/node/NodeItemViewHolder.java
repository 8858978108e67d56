/*
 * Holds the TextViews of one queue row, stored as the row's tag, so recycled rows skip
 * findViewById.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.widget.TextView;

public final class NodeItemViewHolder {
	TextView queueNumberView;
	TextView statusView;
	TextView countView;
	TextView	timeView;
	TextView nameView;
	TextView addressView;
}
