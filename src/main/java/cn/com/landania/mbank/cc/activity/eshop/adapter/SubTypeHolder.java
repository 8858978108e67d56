/*
 * Holds a grid cell's title view so recycled cells skip findViewById.
 */
package cn.com.landania.mbank.cc.activity.eshop.adapter;

import android.widget.TextView;

public final class SubTypeHolder
{
	public TextView label;
}
