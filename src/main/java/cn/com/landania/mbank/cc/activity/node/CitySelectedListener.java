/*
 * Reacts to a city choice by recording the city name and rebuilding the district spinner from that
 * city's option items. Index 0 of each list is a prompt, so spinner index n maps to data index n -
 * 1. For example, province 2 and city 3 read services.get(1).getOptions().get(2). On first load
 * the saved "cityNo" replaces the clicked index when it is in range. Setting a fresh adapter on
 * the district spinner hands control on to DistrictSelectedListener.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.OptionItem;
import cn.com.brinevik.mbank.bean.ServiceGroup;
import cn.com.brinevik.mbank.bean.ServiceItem;

import java.util.List;

final class CitySelectedListener implements AdapterView.OnItemSelectedListener {

	final NodeSearchActivity activity;

	CitySelectedListener(NodeSearchActivity container) {
		this.activity = container;
	}

	public final void onItemSelected(AdapterView parent, View view, int which, long id) {

		if (activity.cityList.size() > 0) {
			if (activity.firstLoad) {
				// The clicked index is the default here, so with no saved value the check simply
				// compares the current index; an out-of-range saved index leaves cityName
				// unchanged.
				if (activity.prefs.getInt("cityNo", which) < activity.cityList.size()) {
					which = activity.prefs.getInt("cityNo", which);
					activity.cityName = (String) activity.cityList.get(which);
					activity.cityButton.setText((CharSequence) activity.cityList.get(which));
					AppLog.log(activity.tag, "城市: ---" + activity.cityName);
					activity.citySpinner.setSelection(which);
				}
			} else {
				activity.cityName = (String) activity.cityList.get(which);
				activity.cityButton.setText((CharSequence) activity.cityList.get(which));
				AppLog.log(activity.tag, "城市: ---" + activity.cityName);
			}
		}

		activity.districtList.clear();
		activity.districtList.add("请选择所在区县");
		// Index 0 is the prompt entry, so districts are only added for a real city.
		if (which > 0) {
			ServiceGroup cities = (ServiceGroup) ((ServiceItem) activity.areaLoader.cityList
					.getServices().get(activity.provinceSpinner.getSelectedItemPosition() - 1)).getOptions().get(which - 1);
			System.out.println("SecArea size: " + cities.getItems().size());
			for (OptionItem items : (List<OptionItem>) cities.getItems()) {
				activity.districtList.add(items.getCode());
			}
		}
		activity.districtAdapter = new ArrayAdapter<String>(
				activity.currentActivity, android.R.layout.simple_spinner_item, activity.districtList);
		activity.districtAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.districtSpinner.setAdapter(activity.districtAdapter);
	}

	public final void onNothingSelected(AdapterView parent) {

	}
}
