/*
 * Caches one row's views for MenuSectionAdapter. Besides the arcs, root, icon and title, it holds
 * headerLayout for rows that start a section.
 */
package cn.com.landania.mbank.cc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewHolder（用于有分区的情况）
 *
 */
final class MenuSectionViewHolder {
	LinearLayout headerLayout;
	LinearLayout topLayout;
	LinearLayout middleLayout;
	LinearLayout bottomLayout;
	LinearLayout rootLayout;
	ImageView icon;
	TextView title;
}
