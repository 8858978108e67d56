/*
 * Caches one menu_text_item row's views for MenuTextAdapter: the arc sections, the root that
 * carries the selected background, the title and a subtitle.
 */
package cn.com.landania.mbank.cc.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MenuTextViewHolder {
	LinearLayout topLayout;
	LinearLayout middleLayout;
	LinearLayout bottomLayout;
	LinearLayout rootLayout;
	TextView title;
	TextView subtitle;
}
