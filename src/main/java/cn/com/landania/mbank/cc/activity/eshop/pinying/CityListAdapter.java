/*
 * Binds ItemInfo rows to layout_cityinfo_item views for CityInfoActivity. Each row shows the
 * city's type as its name, and a letter header sits above the first row of each title initial. The
 * same class serves the full list and search results, and a row click goes through
 * CityItemClickListener.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.home.ItemInfo;

import java.util.ArrayList;
import java.util.List;

final class CityListAdapter extends BaseAdapter {
	final CityInfoActivity activity;
	List cities = new ArrayList();
	public CityListAdapter(CityInfoActivity activity, List cities) {
		this.activity = activity;
		this.cities = cities;
	}

	@Override
	public final int getCount() {
		AppLog.debug("CityInfoActivity", "城市的个数为" + cities.size());
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the city; click handling reads cities directly.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row view gets a ViewHolder stored in its tag and a recycled one reuses it, so the
		// three views are looked up once per view.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity)
					.inflate(R.layout.layout_cityinfo_item, null);
			viewHolder = new ViewHolder();
			convertView.setTag(viewHolder);
			viewHolder.cityLetter = (TextView) convertView
					.findViewById(R.id.tv_orderby);
			viewHolder.cityName = (TextView) convertView
					.findViewById(R.id.tv_cityname);
			viewHolder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_cityitem);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Titles must be non-empty, since substring(0, 1) throws on an empty string.
		String currentStr = ((ItemInfo) cities.get(position))
				.getTitle().substring(0, 1);

		// The first row shows the hot-city heading when its label is other than "0", and otherwise
		// its own initial.
		if (position == 0) {
			if (!((ItemInfo) cities.get(position)).getLabel().equals(
					"0")) {
				viewHolder.cityLetter.setText(R.string.listhotcity);
			} else {
				viewHolder.cityLetter.setText(currentStr);
			}
			viewHolder.cityLetter.setVisibility(View.VISIBLE);
		} else {
			String previousStr = ((ItemInfo) cities.get(position - 1))
					.getTitle().substring(0, 1);
			if (!currentStr.equals(previousStr)) {
				viewHolder.cityLetter.setVisibility(View.VISIBLE);
				viewHolder.cityLetter.setText(currentStr);
			} else {
				viewHolder.cityLetter.setVisibility(View.GONE);
			}
			// Rows inside the hot section of the full list never show a header, apart from the
			// first row handled above.
			if (cities == activity.allCities && position < activity.hotCities.size()) {
				viewHolder.cityLetter.setVisibility(View.GONE);
			}
		}

		viewHolder.cityName.setText(((ItemInfo) cities
				.get(position)).getType());

		// A fresh listener on each bind keeps a recycled row pointing at its current position.
		viewHolder.itemLayout.setOnClickListener(new CityItemClickListener(this,
				position));

		return convertView;
	}

}
