/*
 * Holds a type row's icon, title and container views so recycled rows skip findViewById.
 */
package cn.com.landania.mbank.cc.activity.eshop.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TypeHolder
{
	public ImageView icon;
	public TextView label;
	public LinearLayout container;
}
