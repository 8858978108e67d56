/*
 * Feeds a child menu list from the activity's menuItems. getView reuses rows through a
 * ChildMenuViewHolder stored as the row tag, gives the row at activity.selectedIndex the selected
 * background, and shows or hides three layouts by the row's place in the list.
 * ChildMenuItemClickListener sets selectedIndex and then calls notifyDataSetChanged, which makes
 * this adapter redraw the highlight.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.adapter2.ImageUtil;

final class ChildMenuAdapter extends BaseAdapter {

	final MBankMenuChildActivity activity;

	private ChildMenuAdapter(MBankMenuChildActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it gives a package-level constructor that delegates to the
	 * private one.
	 */
	ChildMenuAdapter(MBankMenuChildActivity activity, byte unused) {
		this(activity);
	}

	public final int getCount() {
		AppLog.debug(activity.logTag, "菜单的长度是"+this.activity.menuItems.size());
		return this.activity.menuItems.size();
	}

	/**
	 * Returns the position itself, not the PaymentOrder, so callers read menuItems directly.
	 */
	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		ChildMenuViewHolder holder;
		View view = convertView;
		LayoutInflater inflater = LayoutInflater.from(this.activity.context);

		// A null convertView means there is no row to recycle: the layout is inflated and its
		// children are looked up once, then kept in the tag so later calls skip findViewById.
		if (view == null) {
			holder = new ChildMenuViewHolder();
			view = inflater.inflate(R.layout.menu_childlist_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.img_icon);
			holder.title = (TextView) view.findViewById(R.id.label_title);
			holder.upLayout = (LinearLayout) view.findViewById(R.id.layout_up);
			holder.downLayout = (LinearLayout) view.findViewById(R.id.layout_down);
			holder.moveUpLayout = (LinearLayout) view.findViewById(R.id.layout_moveup);
			holder.background = (LinearLayout) view.findViewById(R.id.layout_background);

			view.setTag(holder);
		} else {
			holder = (ChildMenuViewHolder) view.getTag();
		}

		if (position == this.activity.selectedIndex) {
			holder.background.setBackgroundResource(R.drawable.round_selectedrect);
		} else {
			holder.background.setBackgroundResource(R.drawable.round_rect);
		}

		// A single item shows up and down. The first of several shows up and moveUp, the last
		// shows only down, and any middle row shows only moveUp. For example, with 3 items, rows
		// 0, 1 and 2 take the second, fourth and third branch.
		if (this.activity.menuItems.size() == 1) {
			holder.upLayout.setVisibility(View.VISIBLE);
			holder.moveUpLayout.setVisibility(View.GONE);
			holder.downLayout.setVisibility(View.VISIBLE);
		} else if (position == 0) {
			holder.upLayout.setVisibility(View.VISIBLE);
			holder.moveUpLayout.setVisibility(View.VISIBLE);
			holder.downLayout.setVisibility(View.GONE);
		} else if (position == this.activity.menuItems.size() - 1) {
			holder.upLayout.setVisibility(View.GONE);
			holder.moveUpLayout.setVisibility(View.GONE);
			holder.downLayout.setVisibility(View.VISIBLE);
		} else {
			holder.upLayout.setVisibility(View.GONE);
			holder.moveUpLayout.setVisibility(View.VISIBLE);
			holder.downLayout.setVisibility(View.GONE);
		}

		// The icon and the title both come from the same PaymentOrder, through getCardHolder and
		// getBankCode.
		ImageUtil.showImage(
				this.activity.menuItems.get(position).getCardHolder(),
				holder.icon,
				this.activity.currentActivity);
		holder.title.setText(this.activity.menuItems.get(position).getBankCode());

		return view;
	}
}
