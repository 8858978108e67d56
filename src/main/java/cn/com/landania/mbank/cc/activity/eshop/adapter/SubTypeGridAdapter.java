/*
 * Grid adapter that shows each element of items as the text of one recycled eshop_grid_item cell.
 * The cell's title view is kept in a SubTypeHolder stored as the view tag.
 */
package cn.com.landania.mbank.cc.activity.eshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

import java.util.List;

public final class SubTypeGridAdapter
        extends BaseAdapter
{
	private Context context;
	private List items;
	private LayoutInflater inflater;
	public int selectedIndex;

	public SubTypeGridAdapter(Context context, List items, int selectedIndex)
	{
		this.context = context;
		this.items = items;
		// The string key is the system service name for the layout inflater.
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
		this.selectedIndex = selectedIndex;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		//此方法不会返回
		while (true)
		{
		}
	}

	public final long getItemId(int id)
	{
		// The id is simply the position.
		return id;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		SubTypeHolder holder;
		// A view is inflated only when there is none to recycle; a recycled view already carries
		// its holder in the tag.
		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.eshop_grid_item, null);
			holder = new SubTypeHolder();

			holder.label = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SubTypeHolder) convertView.getTag();
		}
		// Each element must be a CharSequence, or this cast fails.
		holder.label.setText((CharSequence) this.items.get(position));
		holder.label.setTextColor(-16777216);
		return convertView;
	}
}
