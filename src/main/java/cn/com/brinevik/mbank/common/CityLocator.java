/*
 * Holds the area list loaded by CityInfoLoadThread and finds the saved city's position in it.
 * loadCities starts the fetch, and the Handler gets message 1 once cityList is set. After that,
 * matchSavedCity can fill provinceIndex and cityIndex.
 */
package cn.com.brinevik.mbank.common;

import android.os.Handler;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.QueueResult;
import cn.com.brinevik.mbank.bean.ServiceGroup;
import cn.com.brinevik.mbank.bean.ServiceItem;

import java.util.List;

/**
 * 加载省市信息，并匹配用户上次选择的城市
 */
public final class CityLocator {
	
	YTActivity activity;

	Handler handler;
	public QueueResult cityList;
	public int provinceIndex;
	public int cityIndex;

	public CityLocator(Handler handler, YTActivity activity) {
		this.handler = handler;
		this.activity = activity;
	}

	// 查询全部省市区信息
	public final void loadCities() {
		new CityInfoLoadThread(this).start();
	}

	/**
	 * Matches when either string contains the other, e.g. saved "南京市" matches code "南京". The
	 * top-level queues list is searched first and sets only cityIndex; then each province's
	 * options are searched and set both indexes. Returns false with no list, no saved name or no
	 * match.
	 */
	public final boolean matchSavedCity() {
		boolean found = false;
		String cityName = activity.getSharedPreferences("SETTING_PREFER_NAME", 0)
				.getString("WEATHERFORECAST_CITY_NAME_KEY", null);
		if (null != cityList && null != cityName) {
			if (null != cityList.getQueues() && cityList.getQueues().size() > 0) {

				int index = 0;
				// 遍历市列表
				for (ServiceGroup city : (List<ServiceGroup>) cityList.getQueues()) {
					if (city.getCode().contains(cityName) || cityName.contains(city.getCode())) {
						cityIndex = index;
						return true;
					}
					index++;
				}
			}
			// 遍历省列表
			if (null != cityList.getServices() && cityList.getServices().size() > 0) {
				int pIndex = 0;
				for (ServiceItem province : (List<ServiceItem>) cityList.getServices()) {
					int index = 0;
					for (ServiceGroup city : (List<ServiceGroup>) province.getOptions()) {
						if (city.getCode().contains(cityName) || cityName.contains(city.getCode())) {
							provinceIndex = pIndex;
							cityIndex = index;
							return true;
						}
						index++;
					}
					pIndex++;
				}
			}
		}
		return found;
	}

}
