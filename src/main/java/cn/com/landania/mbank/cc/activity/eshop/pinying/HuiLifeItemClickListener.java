/*
 * Handles a tap in HuiLifeCitySelectActivity by taking the tapped CityEntry, updating the shared
 * UserSession and finishing with the city as the activity result.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.activity.mobile.CityEntry;
import cn.com.brinevik.mbank.model.UserSession;

/**
 * Writes the chosen city's id and code into UserSession through setSelectedCityId and
 * setSelectedCityCode, and calls setLocationBased(false). It returns the city name with result
 * code 101.
 */
final class HuiLifeItemClickListener implements AdapterView.OnItemClickListener {
	final HuiLifeCitySelectActivity activity;
	HuiLifeItemClickListener(HuiLifeCitySelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserSession userSession = UserSession.getInstance();
		// Name, id and code are read from the same position, so all three describe one row.
		String cityName = ((CityEntry)activity.cities.get(position)).getName();
		String cityId = ((CityEntry)activity.cities.get(position)).getCityId();
		String cityCode = ((CityEntry)activity.cities.get(position)).getCityCode();
		userSession.setLocationBased(false);
		userSession.setSelectedCityId(cityId);
		userSession.setSelectedCityCode(cityCode);
		// The result carries cityName and cityId, while the city code goes only to UserSession.
		Bundle cityNameBundle = new Bundle();
		cityNameBundle.putString("cityName", cityName);
		cityNameBundle.putString("cityId", cityId);
		activity.resultIntent.putExtras(cityNameBundle);
		// resultIntent is the activity's field, so the extras put here merge into whatever it
		// already holds.
		activity.resultIntent.setAction("cn.com.landania.mbank.cc.activity.mobile.HuiLifeActivity");
		activity.currentActivity.setResult(101, activity.resultIntent);
		activity.currentActivity.finish();
	}
}
