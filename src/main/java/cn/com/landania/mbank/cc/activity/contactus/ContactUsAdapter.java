/*
 * Draws the contact menu rows from the activity's menuItems array. A ViewHolder stored as the
 * row's tag lets recycled rows skip the child lookups. Each row gets its text, a check mark when
 * it is the selected index, and divider visibility chosen by its place in the list. Row 3 also
 * shows or hides the update status.
 */
package cn.com.landania.mbank.cc.activity.contactus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;

/**
 * 列表适配器
 */
final class ContactUsAdapter extends BaseAdapter {
	final ContactUsActivity activity;

	ContactUsAdapter(ContactUsActivity contactUsActivity) {
		this.activity = contactUsActivity;
	}

	@Override
	public final int getCount() {
		return activity.menuItems.length;
	}

	@Override
	public final Object getItem(int position) {
		// The position itself serves as both the item and the id; rows carry no model object.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(activity.currentActivity);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.contact_us_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.menu_name);
			holder.topDivider = (LinearLayout)convertView.findViewById(R.id.top_divider);
			holder.bottomDivider = (LinearLayout)convertView.findViewById(R.id.bottom_divider);
			holder.middleDivider = (LinearLayout)convertView.findViewById(R.id.middle_divider);
			holder.selectedMark = (LinearLayout) convertView.findViewById(R.id.selected_mark);
			holder.statusText  = (TextView) convertView.findViewById(R.id.status);
			// The holder is tagged onto the new row so later recycled calls reuse the children
			// found here.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(activity.menuItems[position]);
		
		// Every row sets its mark explicitly, so a recycled row never keeps the mark from another
		// position.
		if (position == activity.selectedIndex) {
			holder.selectedMark.setBackgroundResource(R.drawable.hook_hover);
		} else {
			holder.selectedMark.setBackgroundResource(R.drawable.hook_default);
		}
		// Row 3 is the version check row, and its status text shows only for update status "2" or
		// "3". Other positions leave that view's visibility unchanged.
		if (position == 3) {
			// 检测更新状态
			if (activity.config.getUpdateStatus().equals("2")
					|| activity.config.getUpdateStatus().equals("3")) {
				holder.statusText.setVisibility(View.VISIBLE);
			} else {
				holder.statusText.setVisibility(View.GONE);
			}
		}
		// Worked example with the four items: position 0 shows the top and middle dividers, and
		// positions 1 and 2 show only the middle one. Position 3, which is length-1, shows only
		// the bottom divider. Because position 0 is checked first, a one-item list would draw no
		// bottom divider.
		if (position == 0) {
			holder.topDivider.setVisibility(View.VISIBLE);
			holder.middleDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.GONE);
		} else if (position == activity.menuItems.length-1) {
			holder.topDivider.setVisibility(View.GONE);
			holder.middleDivider.setVisibility(View.GONE);
			holder.bottomDivider.setVisibility(View.VISIBLE);
		}
		else {
			holder.topDivider.setVisibility(View.GONE);
			holder.middleDivider.setVisibility(View.VISIBLE);
			holder.bottomDivider.setVisibility(View.GONE);
		}
		return convertView;
	}
}
