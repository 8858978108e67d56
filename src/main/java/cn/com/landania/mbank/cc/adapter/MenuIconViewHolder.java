/*
 * Caches the icon and title views of one menu_icon_item row for MenuIconAdapter.
 */
package cn.com.landania.mbank.cc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuIconViewHolder {
	ImageView icon;
	TextView title;
}
