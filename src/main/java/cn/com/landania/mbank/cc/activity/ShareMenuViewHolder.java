/*
 * Per-row cache of the icon and label views, stored by ShareMenuAdapter as each row's tag.
 */
package cn.com.landania.mbank.cc.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareMenuViewHolder {
	ImageView icon;
	TextView label;
}
