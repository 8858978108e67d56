/*
 * Holds one merchant row's child views so MerchantAdapter can reuse them without lookups.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{
	TextView nameView;
	TextView typeView;
	TextView discountView;
	ImageView statusIcon;
	ImageView merchantImage;
	TextView distanceView;
}
