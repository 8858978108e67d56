/*
 * Runs on the main thread and turns the loaded cities into CityInfoActivity's list. Message 1
 * sorts allCities by title and takes the rows whose label is not "0" as hot cities, ordered by
 * numeric label. It then rebuilds allCities as the hot cities followed by all cities, and attaches
 * the adapter, the sidebar callback and the search watcher. Message 21 shows a failure dialog.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.home.ItemInfo;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class CityInfoHandler extends Handler {
	final CityInfoActivity activity;
	CityInfoHandler(CityInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.cancelLoading();
			if (activity.allCities != null) {
				activity.cityListView = (ListView) activity.findViewById(R.id.mListViewCity);
				activity.sideBar = (MySideBar) activity
						.findViewById(R.id.sideBar);
				activity.sideBar.init();
				ItemInfo[] cityArr = new ItemInfo[activity.allCities.size()];
				for (int i = 0; i < activity.allCities.size(); i++) {
					cityArr[i] = (ItemInfo) activity.allCities.get(i);
				}
				// Example: A with label 0, B with label 2 and C with label 1 sort to A, B, C. Hot
				// becomes C, B, and allCities becomes C, B, A, B, C.
				Arrays.sort(cityArr, new CityNameComparator());
				activity.allCities = Arrays.asList(cityArr);
				List tempCities = activity.allCities;                
				List arrayList = new ArrayList();
				ItemInfo cityInfo = null;

				int i = 0;
				for (i = 0; i < tempCities.size(); i++) {
					cityInfo = (ItemInfo) tempCities.get(i);
					if (!cityInfo.getLabel().equals("0")) {
						arrayList.add(cityInfo);
					}
				}
				
				List hotCities = activity.sortCities(arrayList);
				activity.hotCities = hotCities;
				// otherCities keeps the full sorted list without the hot prefix, and the search
				// watcher filters this list.
				activity.otherCities = new ArrayList();
				activity.otherCities.addAll(activity.allCities);
				activity.allCities = null;
				activity.allCities = new ArrayList();
				activity.allCities.addAll(activity.hotCities);
				activity.allCities.addAll(activity.otherCities);
				activity.adapter = new CityListAdapter(activity, activity.allCities);
				activity.cityListView.setAdapter(activity.adapter);
				activity.searchEditText = (EditText) activity.findViewById(R.id.et_search);
				
				activity.sideBar.setCitySelectCallback(activity);
				// The watcher is added only after the lists exist, since it reads otherCities and
				// cityListView.
				activity.searchEditText.addTextChangedListener(new CitySearchWatcher(activity));
			}
			break;
		case 21:
			DialogUtil.showMessageDialog(
					(Context) activity, "请求城市数据失败");
			activity.cancelLoading();
			break;
		}
	}
}
