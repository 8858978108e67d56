/*
 * Shows the cities of one type as a list with hot cities on top, an index sidebar and a search
 * box, and hands the tapped city to a static callback. onCreate builds the title and bottom bars,
 * reads cityType, shows a loading indicator and starts CityLoadTask on a new thread. That task
 * fills allCities and messages CityInfoHandler, which arranges the lists and wires up the views on
 * the main thread.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.home.ItemInfo;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CityInfoActivity extends YTActivity implements CitySelectCallback {
	private String tag = "CityInfoActivity";
	ListView cityListView;// 城市列表
	MySideBar sideBar;
	EditText searchEditText;
	CityListAdapter adapter;
	/**
	 * CityLoadTask compares this against each row's icon. An extras Bundle without cityType sets
	 * it to null, so no row matches.
	 */
	String cityType = "hotelCity";
	/**
	 * Static, so setCallback must run before this activity starts; while it is null, tapping a row
	 * does nothing.
	 */
	static ConfirmCallback sCallback;// 点击城市后的回调接口
	private final int mode = 1;
	
	/**
	 * After loading, holds the hot cities followed by every city, so each hot city appears twice.
	 */
	List allCities = new ArrayList();// 所有城市,包含热门城市
	List hotCities;// 热门城市
	List otherCities;// 按名称排序的城市
	List filteredCities = new ArrayList();// 查询到的符合条件的城市

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_cityinfo);
		// 模板接入
		LinearLayout cityLayout = (LinearLayout) this
				.findViewById(R.id.main_top);
		TitleBarView cityPicker = new TitleBarView(this);
		cityLayout.addView(cityPicker.inflateLayout());
		cityPicker.setTitle("城市选择");
		cityPicker.setRightText(null);
		cityPicker.setLeftButtonStyle("");
		cityPicker.setLeftClickListener(clickListener);
		
		LinearLayout bottomLayout = (LinearLayout) this.findViewById(R.id.main_bottom);
		BottomMenuView bottomBar = new BottomMenuView(this);
		bottomLayout.addView(bottomBar.createView(appState.getSelectedTab()));
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			cityType = bundle.getString("cityType");
		}
		showDefaultLoading();
		new Thread(loadTask).start();
	}
	
	/**
	 * loadTask and handler are field initializers, so they exist before onCreate starts the
	 * thread. The handler binds to the looper of the thread that builds the activity, the main
	 * thread, which is why view setup happens in it.
	 */
	private Runnable loadTask = new CityLoadTask(this); 
	
	Handler handler = new CityInfoHandler(this);

	/**
	 * Returns a new list ordered by label read as an integer, using an exchange sort; null input
	 * returns null. A label that does not parse is logged and its pair left unswapped. Example:
	 * labels 3, 1, 2 become 1, 2, 3.
	 */
	List sortCities(List list) {
		List resultList = null;
		if (list != null) {
			int i = 0;
			int j = 0;
			ItemInfo[] bb = new ItemInfo[list.size()];
			for (i = 0; i < bb.length; i++) {
				bb[i] = (ItemInfo) list.get(i);
			}
			for (i = 0; i < bb.length - 1; i++) {
				for (j = i + 1; j < bb.length; j++) {
					try {
						if (Integer.parseInt(bb[i].getLabel()) > Integer
								.parseInt(bb[j].getLabel())) {
							ItemInfo temp = bb[i];
							bb[i] = bb[j];
							bb[j] = temp;
						}
					} catch (Exception e) {
						AppLog.error(tag,e);
					}

				}
			}
			resultList = new ArrayList();
			for (i = 0; i < bb.length; i++) {
				resultList.add(bb[i]);
			}
		}
		return resultList;
	}

	/**
	 * Returns the index of the first row past the hot section whose title starts with letter,
	 * ignoring case. It returns 0 for the hot label or when nothing matches. It needs hotCities
	 * set by CityInfoHandler first. Example: with three hot cities and letter B, it gives the
	 * first index from 3 up whose title starts with b.
	 */
	private int findPositionForLetter(String letter) {
		int position = 0;

		for (int i = 0; i < allCities.size(); i++) {
			if (letter.equals("热门")) {
				AppLog.debug(tag,"热门城市..");
				return position;
			} else {
				String nc0 = ((ItemInfo) (allCities.get(i))).getTitle()
						.toLowerCase();
				((ItemInfo) (allCities.get(i))).getLabel();
				// Skipping the hot prefix makes the jump land in the alphabetical part.
				if (i < hotCities.size()) {
					// 热门城市
					continue;
				}
				if (nc0.indexOf(letter.toLowerCase()) == 0) {
					position = i;
					return position;
				}
			}
		}
		if (!allCities.isEmpty()) AppLog.debug("coder", "i0" + allCities.get(0));
		return position;
	}

	public static void setCallback(ConfirmCallback callback) {
		sCallback = callback;
	}

	@Override
	public final void onCitySelected(String letter) {
		AppLog.debug("coder", "s:" + letter);
		
		// position is never below 0, so every letter scrolls, and a letter with no match scrolls
		// to the top.
		int position = findPositionForLetter(letter);
		AppLog.debug("tag", "position:" + position);
		if (letter.equals("B") && position == 0) {
			cityListView.setSelection(position);
		} else if (position >= 0) {
			AppLog.debug("tag", "position:" + position);
			cityListView.setSelection(position);
		}
	}
}
