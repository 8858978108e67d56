/*
 * Caches one menu_image_item row's views for MenuImageAdapter: the three arc sections, the root
 * that carries the selected background, the icon and the title.
 */
package cn.com.landania.mbank.cc.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MenuImageViewHolder {
	LinearLayout topLayout;
	LinearLayout middleLayout;
	LinearLayout bottomLayout;
	LinearLayout rootLayout;
	ImageView icon;
	TextView title;
}
