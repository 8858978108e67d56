/*
 * List adapter that draws each entry of items with the icon resource at the same index in icons.
 * It marks one selected row by its label color and background.
 */
package cn.com.landania.mbank.cc.activity.eshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

import java.util.List;

public final class TypeListAdapter
        extends BaseAdapter
{
	private List icons;
	private List items;
	/**
	 * -1 matches no position, so no row is marked until setSelected is called.
	 */
	private int selectedIndex = -1;
	private LayoutInflater inflater;

	public TypeListAdapter(Context context, List items, List icons)
	{
		this.items = items;
		this.icons = icons;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * This only stores the index; the change shows once the rows are redrawn, e.g. after
	 * notifyDataSetChanged.
	 */
	public final void setSelected(int position)
	{
		this.selectedIndex = position;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		// Returns the boxed position, not the element of items.
		return Integer.valueOf(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TypeHolder holder;
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.eshop_merchtype_item, null);
			holder = new TypeHolder();

			holder.label = ((TextView) convertView.findViewById(R.id.tv_title));
			holder.icon = ((ImageView) convertView.findViewById(R.id.bntyp_image));
			holder.container = ((LinearLayout) convertView.findViewById(R.id.tv_container));

			convertView.setTag(holder);
		}
		else
		{
			holder = (TypeHolder) convertView.getTag();
		}
		if (this.selectedIndex == position)
		{
			holder.label.setTextColor(-16776961);
			holder.container.setBackgroundResource(R.drawable.circle);
		}
		else
		{
			holder.label.setTextColor(-1);
			holder.container.setBackgroundResource(R.drawable.circledn);
		}
		holder.label.setText((CharSequence) this.items.get(position));
		// For unselected rows this color replaces the one set in the else branch above, so it is
		// the color those rows end with.
		if (this.selectedIndex != position)
		{
			holder.label.setTextColor(-16777216);
		}

		// icons must hold an Integer resource id at every position of items, or the cast or the
		// index lookup fails.
		holder.icon.setBackgroundResource(((Integer) this.icons.get(position)).intValue());
		return convertView;
	}
}
