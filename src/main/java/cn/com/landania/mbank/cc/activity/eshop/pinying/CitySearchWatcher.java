/*
 * Filters CityInfoActivity's list as the search text changes, rebuilding the adapter each time. An
 * empty box restores the full list with its hot section. Otherwise the list shows rows whose type
 * contains the text, and if none match, rows whose title or url starts with the text, ignoring
 * case.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.landania.mbank.cc.home.ItemInfo;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

final class CitySearchWatcher implements TextWatcher {
	final CityInfoActivity activity;
	CitySearchWatcher(CityInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// filteredCities is one shared list cleared and refilled in place, so the adapter built
		// here sees each new result.
		activity.filteredCities.clear();
		String filterStr = activity.searchEditText.getText().toString();
		if (ExtendedStringUtils.isEmpty(filterStr)) {
			// Passing allCities itself lets the adapter recognise the hot section by reference.
			activity.adapter = new CityListAdapter(activity,
					activity.allCities);
			activity.cityListView.setAdapter(activity.adapter);
		} else {
			for (int i = 0; i < activity.otherCities.size(); i++) {
				if (((ItemInfo) activity.otherCities.get(i)).getType()
						.startsWith(filterStr)
						|| ((ItemInfo) activity.otherCities.get(i)).getType()
								.contains(filterStr)) {
					activity.filteredCities.add(activity.otherCities
							.get(i));
				}
			}
			// Example: if Be matches no type, the code falls back to titles or urls that start
			// with be.
			if (activity.filteredCities.size() <= 0) {
				for (int i = 0; i < activity.otherCities.size(); i++) {
					String filterStr2 = filterStr.toLowerCase();
					ItemInfo cityInfo = (ItemInfo) activity.otherCities
							.get(i);
					String cityTitle = cityInfo.getTitle().toLowerCase();
					String cityUrl = cityInfo.getUrl().toLowerCase();
					if (cityTitle.startsWith(filterStr2)
							|| cityUrl.startsWith(filterStr2)) {
						activity.filteredCities.add(activity.otherCities
								.get(i));
					}
				}
			}
			activity.adapter = new CityListAdapter(activity,
					activity.filteredCities);
			activity.cityListView.setAdapter(activity.adapter);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
