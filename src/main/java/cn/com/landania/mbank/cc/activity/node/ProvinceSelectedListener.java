/*
 * Reacts to a province choice: it records and saves the province index, rebuilds the city spinner
 * from that province's groups, and may restore a saved city. Index 0 of each list is a prompt, so
 * spinner index n reads services.get(n - 1); choosing index 1 lists the codes of services.get(0).
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.ServiceGroup;
import cn.com.brinevik.mbank.bean.ServiceItem;

import java.util.List;

final class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {

	final NodeSearchActivity activity;

	ProvinceSelectedListener(NodeSearchActivity container) {
		this.activity = container;
	}

	public final void onItemSelected(AdapterView parent, View view, int which, long id) {
		if (activity.provinceList.size() > 0) {
			activity.provinceName = (String) activity.provinceList.get(which);
			activity.provinceButton.setText(activity.provinceName);
			AppLog.log(activity.tag, "省市：---" + activity.provinceName);
			// commit writes the index synchronously, so CityLoadHandler can read "shengshiNo" back
			// on a later load.
			activity.prefsEditor.putInt("shengshiNo", which);
			activity.prefsEditor.commit();
		}

		activity.cityList.clear();
		activity.cityList.add("请选择所在城市");

		if (which > 0) {
			ServiceItem items = (ServiceItem) activity.areaLoader.cityList.getServices().get(which - 1);
			for (ServiceGroup cities : (List<ServiceGroup>) items.getOptions()) {
				activity.cityList.add(cities.getCode());
			}
		}
		activity.cityAdapter = new ArrayAdapter<String>(
				activity.currentActivity, android.R.layout.simple_spinner_item, activity.cityList);
		activity.cityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.citySpinner.setAdapter(activity.cityAdapter);

		// busy is set by CityLoadHandler after it matches a saved city; it is cleared here so the
		// saved city is applied only once and later manual province changes are not overridden.
		if (activity.busy) {
			activity.citySpinner.setSelection(activity.areaLoader.cityIndex + 1);
			activity.busy = false;
		}
	}

	public final void onNothingSelected(AdapterView parent) {

	}
}
