package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.activity.mobile.CityEntry;
import cn.com.brinevik.mbank.model.UserSession;

/**
 * Writes the chosen city's id and code into UserSession through setDeviceId and setAppVersion, and
 * calls setEnabled(false). It returns the city name with result code 101.
 */
final class HuiLifeItemClickListener implements AdapterView.OnItemClickListener {
	final HuiLifeCitySelectActivity activity;
	HuiLifeItemClickListener(HuiLifeCitySelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserSession userSession = UserSession.getInstance();
		String cityName = ((CityEntry)activity.cities.get(position)).getName();
		String deviceId = ((CityEntry)activity.cities.get(position)).getCityId();
		String appVersion = ((CityEntry)activity.cities.get(position)).getCityCode();
		userSession.setEnabled(false);
		userSession.setDeviceId(deviceId);
		userSession.setAppVersion(appVersion);
		Bundle cityNameBundle = new Bundle();
		cityNameBundle.putString("cityName", cityName);
		cityNameBundle.putString("cityId", deviceId);
		activity.resultIntent.putExtras(cityNameBundle);
		activity.resultIntent.setAction("cn.com.landania.mbank.cc.activity.mobile.HuiLifeActivity");
		activity.currentActivity.setResult(101, activity.resultIntent);
		activity.currentActivity.finish();
	}
}
