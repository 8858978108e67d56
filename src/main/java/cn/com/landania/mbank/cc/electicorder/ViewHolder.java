/*
 * Holds one list row's text and bar views, stored as that row's tag.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	TextView text;
	LinearLayout topBar;
	LinearLayout bottomBar;
	LinearLayout divider;
}
