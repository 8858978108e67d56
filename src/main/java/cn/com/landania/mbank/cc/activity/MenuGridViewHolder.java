/*
 * Caches the icon and label views of one menu grid cell for MenuGridAdapter.
 */
package cn.com.landania.mbank.cc.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuGridViewHolder {
	ImageView icon;
	TextView label;
}
