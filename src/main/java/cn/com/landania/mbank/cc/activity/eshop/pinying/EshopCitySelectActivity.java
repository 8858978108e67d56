/*
 * Lists the cities stored in the LAST_CITY preferences, sorted by pinyin, and returns the tapped
 * city to the caller. onCreate splits the comma-separated name, id and English-name strings into
 * ContactItem rows. It sorts them with PinyinNameComparator and attaches PinyinContactAdapter.
 * Sidebar letters reach onCitySelected, which scrolls via findPosition and has the handler hide
 * hintView one second after the latest letter. EshopItemClickListener saves the choice and
 * finishes with a result.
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
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class EshopCitySelectActivity extends YTActivity implements CitySelectCallback {
	private String TAG = "EshopCitySelectActivity";
	private String[] cityNames;
	private String[] cityNamesEn;
	private String[] cityIds;
	private LinearLayout cityLayout;
	private LinearLayout bottomLayout;
	private TitleBarView cityPicker;
	private BottomMenuView bottomBar;
	private MySideBar sideBar;
	private ListView cityListView;
	private PinyinContactAdapter adapter;
	/**
	 * Sorted ContactItem rows, which EshopItemClickListener reads by list position.
	 */
	List cities;

	String selectedCityName;// 当前选择的城市名称
	String selectedCityId;// 当前选择的城市ID
	SharedPreferences prefs;
	TextView currentCityView;// 现显示要查询城市的位置
	/**
	 * True only when the extra citySelect equals "citySelect"; it makes the result code 100 rather
	 * than 101.
	 */
	boolean fromCitySelect = false;// 从那里开入城市列表

	Intent resultIntent = new Intent();// 返回的数据

	TextView hintView;// 选择城市时的标示（即选择城市时，该城市的拼音首字母）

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
		prefs = getSharedPreferences("LAST_CITY", 0);
		String cityList_str = prefs.getString("cityList", "");
		String cityId_str = prefs.getString("cityListId", "");
		String cityName_str = prefs.getString("sharecityName", "");
		String cityNameEn_str = prefs.getString("cityListEn", "");
		currentCityView.setText(cityName_str);
		// The three strings must line up by index, so that entry i of each describes the same
		// city. With a blank name list, the arrays stay null and the list is empty.
		if (StringUtils.isNotBlank(cityList_str)) {
			cityNames = cityList_str.split(",");
			cityIds = cityId_str.split(",");
			cityNamesEn = cityNameEn_str.split(",");
		}
		extras = getIntent().getExtras();
		String citySelect = null;
		if (extras != null) {
			// 是否来自：选择城市
			citySelect = extras.getString("citySelect");
		}
		if (extras != null && citySelect != null
				&& citySelect.equals("citySelect")) {
			fromCitySelect = true;
		}
		/* mListView的 data初始化 */
		cityListView = (ListView) findViewById(R.id.mListViewCity);
		sideBar = (MySideBar) findViewById(R.id.sideBar);
		hintView = (TextView) findViewById(R.id.city_hint_text);
		cityListView.setTextFilterEnabled(true);

		// 默认是按照拼音进行排序
		ContactItem[] userinfoArray = new ContactItem[cityNames != null ? cityNames.length : 0];
		// The array is sized by the name list but filled only up to the shorter of the names and
		// English names.
		if (cityNames != null && cityNamesEn != null) {
			for (int i = 0; i < cityNames.length && i < cityNamesEn.length; i++) {
				userinfoArray[i] = new ContactItem(cityNames[i], PinyinUtils
						.toUpperPinyin(cityNamesEn[i]), cityIds[i]);
			}
		}
		AppLog.debug(TAG, "userinfoArray:" + userinfoArray);
		//按照拼音的顺序进行排序
		Arrays.sort(userinfoArray, new PinyinNameComparator());
		// 按照userinfo[]产生user（list的长度=userinfo.size()）
		cities = Arrays.asList(userinfoArray);
		AppLog.debug("coder", "userInfos.size" + cities.size());
		adapter = new PinyinContactAdapter(EshopCitySelectActivity.this, cities);
		cityListView.setAdapter(adapter);
		sideBar.setCitySelectCallback(this);

		cityListView.setOnItemClickListener(itemClickListener);

	}

	/**
	 * These field initializers run when the activity is constructed, before onCreate, so
	 * itemClickListener is ready when onCreate registers it. onCreate then replaces extras with
	 * the intent's extras, which may be null.
	 */
	private Handler handler = new EshopSelectHandler(this);

	private Runnable hideHintTask = new HideHintTask(this);

	private Bundle extras = new Bundle();

	private AdapterView.OnItemClickListener itemClickListener = new EshopItemClickListener(this);

	/**
	 * Returns the first index whose pinyin starts with s, or 0 when none does; startsWith is
	 * case-sensitive. Example: with pinyins BEIJING and CHENGDU, C gives 1 and Z gives 0.
	 */
	private int findPosition(String s) {
		int i = 0;
		for (i = 0; i < cities.size(); i++) {
			if (((ContactItem) cities.get(i)).getPinyin().startsWith(s)) {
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
		// Removing before posting restarts the one-second delay, so the hint hides one second
		// after the last letter rather than the first.
		handler.removeCallbacks(hideHintTask);
		handler.postDelayed(hideHintTask, 1000);

		// 该字母首次出现的位置
		int i = findPosition(ss);
		AppLog.debug("tag", "position:" + i);
		// A result of 0 means either no match or a match at the top. It scrolls for "B" or when the
		// first city matches, so other letters without a match leave the list where it is.
		if (ss.equals("B") && i == 0) {
			cityListView.setSelection(i);
		} else if (i > 0 || (!cities.isEmpty()
				&& ((ContactItem) cities.get(0)).getPinyin().startsWith(ss))) {
			AppLog.debug("tag", "position:" + i);
			cityListView.setSelection(i);
		}
	}

}
