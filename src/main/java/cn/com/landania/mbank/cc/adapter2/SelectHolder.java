/*
 * Caches the six views of one SelectAdapter row, so a recycled row skips the findViewById lookups.
 */
package cn.com.landania.mbank.cc.adapter2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SelectHolder {
	ImageView icon;
	TextView title;
	LinearLayout headerLayout;
	LinearLayout footerLayout;
	LinearLayout bodyLayout;
	LinearLayout rowLayout;
}
