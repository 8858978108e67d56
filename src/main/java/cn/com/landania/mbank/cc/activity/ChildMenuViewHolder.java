/*
 * Holds the views of one child menu row, so ChildMenuAdapter looks them up only when the row is
 * inflated.
 */
package cn.com.landania.mbank.cc.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChildMenuViewHolder {
	ImageView icon;
	TextView title;
	LinearLayout upLayout;
	LinearLayout downLayout;
	LinearLayout moveUpLayout;
	LinearLayout background;
}
