/*
 * Feeds the MBankMenuView menu grid from view.items, which LoadMenuRunnable fills and
 * MenuRefreshHandler redraws through notifyDataSetChanged. Each cell shows an icon from
 * getCardHolder and a label from getBankCode, and its views are kept in a MenuGridViewHolder on
 * the cell's tag.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.adapter2.ImageUtil;

final class MenuGridAdapter extends BaseAdapter {

	final MBankMenuView view;
	public Context context;
	public LayoutInflater inflater;

	private MenuGridAdapter(MBankMenuView view, Context context) {
		this.view = view;
		this.context = context;
	}

	/**
	 * The byte argument is ignored; it exposes the private constructor at package level.
	 */
	MenuGridAdapter(MBankMenuView view, Context context, byte unused) {
		this(view, context);
	}

	@Override
	public final int getCount() {
		return this.view.items.size();
	}

	@Override
	public final Object getItem(int position) {
		// getItem returns the position and getItemId returns 0 for every position, so click
		// handlers index view.items themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		MenuGridViewHolder holder;
		// The inflater is fetched on every call, including for recycled cells that do not use it.
		this.inflater = LayoutInflater.from(this.context);
		if (itemView == null) {
			holder = new MenuGridViewHolder();
			itemView = this.inflater.inflate(R.layout.mbank_menu_main_griditem,
					null);
			holder.icon = ((ImageView) itemView.findViewById(R.id.menu_icon));
			holder.label = (TextView) itemView.findViewById(R.id.menu_label);
			itemView.setTag(holder);
		} else {
			holder = (MenuGridViewHolder) itemView.getTag();
		}

		ImageUtil.showImage(
				this.view.items.get(position).getCardHolder(),
				holder.icon,
				view.currentActivity);
		holder.label.setText(this.view.items.get(position).getBankCode());

		return itemView;
	}
}
