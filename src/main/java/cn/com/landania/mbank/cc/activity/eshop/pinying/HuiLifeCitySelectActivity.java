/*
 * Lists the cities parsed from the infoCity XML saved in the HuiLifeActivity preferences and
 * returns the tapped one. onCreate parses the string into CityEntry rows, sorts them with
 * MobileNameComparator and attaches MobileContactAdapter, and the current city shown comes from
 * the addressvalue extra. Sidebar letters scroll to the first row with that initial, and the
 * handler hides hintView one second after the latest letter. HuiLifeItemClickListener records the
 * choice and finishes.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.mobile.CityEntry;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HuiLifeCitySelectActivity extends YTActivity implements CitySelectCallback {
	private String TAG = "HuiLifeCitySelectActivity";
	private LinearLayout cityLayout;
	private LinearLayout bottomLayout;
	private TitleBarView cityPicker;
	private BottomMenuView bottomBar;
	private MySideBar sideBar;
	private ListView cityListView;
	private MobileContactAdapter adapter;
	private TextView currentCityView;
	private SharedPreferences prefs;
	
	Intent resultIntent = new Intent();// 返回的数据

	TextView hintView;// 选择城市时的标示（即选择城市时，该城市的拼音首字母）
	/**
	 * Field initializers run at construction, before onCreate, so the handler, the hint task and
	 * the click listener already exist when onCreate and the sidebar use them.
	 */
	private Handler handler = new HuiLifeSelectHandler(this);
	private Runnable hideHintTask = new HideHuiLifeHintTask(this);
	/**
	 * Stays an empty list when no city XML is saved, which gives an empty picker.
	 */
	private List savedCities = new ArrayList();
	/**
	 * Fixed-size view over the sorted array, set in onCreate; HuiLifeItemClickListener reads it by
	 * list position.
	 */
	List cities;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_choose_city);
		currentActivity = this;
		cityLayout = (LinearLayout) findViewById(R.id.main_top);
		cityPicker = new TitleBarView(currentActivity);
		cityLayout.addView(cityPicker.inflateLayout());
		cityPicker.setTitle("城市选择");
		cityPicker.setRightText(null);
		cityPicker.setLeftButtonStyle("");
		cityPicker.setLeftClickListener(clickListener);
		bottomLayout = (LinearLayout) findViewById(R.id.main_bottom);
		bottomBar = new BottomMenuView(currentActivity);
		bottomLayout.addView(bottomBar.inflateView(2, 2));
		currentCityView = (TextView) findViewById(R.id.current_city_text);
		prefs = currentActivity.getSharedPreferences("HuiLifeActivity", 0);
		String cityInfo = prefs.getString("infoCity", "");
		String addressValue = currentActivity.getIntent().getStringExtra(
				"addressvalue");
		// Shows the addressvalue extra; getStringExtra returns null when the extra is missing.
		currentCityView.setText(addressValue);
		if (!cityInfo.equals("")) {
			savedCities = XmlParser.parseCityList(cityInfo);
		}
		
		/* mListView的 data初始化 */
		cityListView = (ListView) findViewById(R.id.mListViewCity);
		sideBar = (MySideBar) findViewById(R.id.sideBar);
		hintView = (TextView) findViewById(R.id.city_hint_text);
		cityListView.setTextFilterEnabled(true);

		
		// 默认是按照拼音进行排序
		CityEntry[] userinfoArray = new CityEntry[savedCities.size()];
		 
		// Each parsed item must be a CityEntry, or the cast throws ClassCastException.
		for (int i = 0; i < savedCities.size(); i++) {
			userinfoArray[i] = (CityEntry)savedCities.get(i);
		}
		
		//按照拼音的顺序进行排序
		Arrays.sort(userinfoArray, new MobileNameComparator());
		// 按照userinfo[]产生user（list的长度=userinfo.size()）
		cities = Arrays.asList(userinfoArray);
		AppLog.debug("coder", "userInfos.size" + cities.size());
		adapter = new MobileContactAdapter(HuiLifeCitySelectActivity.this, cities);
		cityListView.setAdapter(adapter);
		sideBar.setCitySelectCallback(this);
		cityListView.setOnItemClickListener(itemClickListener);

	}

	private AdapterView.OnItemClickListener itemClickListener = new HuiLifeItemClickListener(this);


	/**
	 * Returns the first index whose initial equals s, ignoring case, or 0 when none does. Example:
	 * with initials A, B, B, C, b gives 1 and z gives 0.
	 */
	private int findPosition(String s) {
		int i = 0;
		for (i = 0; i < cities.size(); i++) {
			
			String adStr =((CityEntry)cities.get(i)).getInitial();
			if (adStr.equalsIgnoreCase(s)) {
				break;
			}
		}
		if (i >= cities.size()) {
			// 未找到时定位到开头
			i = 0;
		}
		AppLog.debug("coder", "i" + i + (cities.isEmpty() ? "" : cities.get(i)));
		return i;
	}

	@Override
	public final void onCitySelected(String ss) {
		AppLog.debug("coder", "s:" + ss);
		// Cancelling first restarts the one-second timer on every letter.
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);
		// 该字母首次出现的位置
		int i = findPosition(ss);
		AppLog.debug("tag", "position:" + i);
		// A result of 0 means either no match or the first row. It scrolls for "B" or when the
		// first city matches; other letters without a match leave the list in place.
		if (ss.equals("B") && i == 0) {
			cityListView.setSelection(i);
		} else if (i > 0 || (!cities.isEmpty()
				&& ((CityEntry) cities.get(0)).getInitial().equalsIgnoreCase(ss))) {
			AppLog.debug("tag", "position:" + i);
			cityListView.setSelection(i);
		}
	}

}
