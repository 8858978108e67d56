/*
 * Caches the child views of one account menu row, so AccountMenuAdapter finds them once per
 * inflated row and reuses them through the view tag.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * item数据的viewHolder
 */
final class AccountMenuViewHolder {
	ImageView icon;
	TextView titleView;
	CheckBox checkBox;
	LinearLayout container;
	ImageView badge;
	LinearLayout layout;
}
