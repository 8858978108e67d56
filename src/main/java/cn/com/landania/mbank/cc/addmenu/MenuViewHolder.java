/*
 * Caches the child views of one menu row, so MenuAdapter looks them up once per inflated row and
 * reuses them through the view tag.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * listitem的holder
 */
final class MenuViewHolder {
	ImageView icon;
	TextView titleView;
	TextView subtitleView;
	CheckBox checkBox;
	LinearLayout container;
	LinearLayout layout;
	ImageView badge;
}
