/*
 * Caches a row's views in its tag so CityListAdapter skips repeated lookups.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	TextView cityLetter;
	TextView cityName;
	LinearLayout itemLayout;
}
