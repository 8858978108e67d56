/*
 * Lists the second-level menus under one parent menu, merging the entries stored under an empty
 * keyword with those stored for the current city, then sorting them. The parent comes from a
 * MenuBean parcel when one is passed, otherwise from the menuParent extra. Only the parcel path
 * sets the title text, the bottom tab bar and the city button. Picking a city on another screen
 * returns result code 101, which reloads the list through MenuLoadTask. The location, city-list
 * and handler helpers are built as fields with this activity and share its city, coordinate and
 * status state.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter.MenuImageAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.LocationHelper;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 汇生活模块，添加二级菜单入口
 * */
public class HuiLifeActivity extends YTActivity {
	String TAG = "GridViewItemActivity";
	List menuItems = new ArrayList();
	ListView listView;

	// 获取新的cityName和cityId
	String cityName = "";
	String cityId = "";
	/**
	 * Checked once at the end of onCreate to decide whether location setup runs and initThread
	 * starts.
	 */
	boolean initRequired = false;

	MenuImageAdapter adapter;
	String menuId = "";
	SharedPreferences preferences;
	SharedPreferences statusPreferences = null;

	/**
	 * The same listener serves both the left and the right title buttons.
	 */
	private View.OnClickListener clickListener = new CityClickListener(this);

	/**
	 * Each of these threads is built once per activity instance, and a Java Thread can be started
	 * only once.
	 */
	Thread loadThread = new CityFetchThread(this);

	TitleBarView titleBar;
	String status = null;

	List cityList = new ArrayList();
	double latitude;
	double longitude;
	String selectedCity;

	// 定位城市
	private Thread initThread = new LocationCityThread(this);

	Handler handler = new HuiLifeHandler(this);

	Thread updateThread = new CityListFetchThread(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择城市--点击不同城市后，记录当前城市及城市id
		if (resultCode == 101) {
			// The returned intent must carry extras with cityName and cityId. The right title
			// button shows the new city name before the list is reloaded for menuId.
			Bundle bundle = data.getExtras();
			this.cityName = bundle.getString("cityName");
			this.cityId = bundle.getString("cityId");

			titleBar.setRightButton(2130837576,
					this.cityName);
			// 更新列表
			new MenuLoadTask(this).execute(menuId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903065);

		// 标题区
		LinearLayout linLayoutParentTitle = (LinearLayout) findViewById(2131165233);
		titleBar = new TitleBarView(this);
		View titleView = titleBar.inflateLayout();
		linLayoutParentTitle.addView(titleView);
		titleBar.setLeftButtonStyle("");
		titleBar.setLeftClickListener(clickListener);
		LinearLayout linLayoutTabhost = (LinearLayout) findViewById(2131165235);
		BottomMenuView tabMenu = new BottomMenuView(this);

		// 获取上一个页面传过来的intent
		Intent intent = getIntent();
		MenuBean menuBean = (MenuBean) intent.getParcelableExtra("menuBean");
		// 原始菜单不为空
		if (menuBean != null) {
			appState.setSubMenu(true);
			titleBar.setTitle(menuBean.getMenuName());
			View bottonView = tabMenu.createView(UserSession
					.getInstance().getSelectedTab());
			linLayoutTabhost.addView(bottonView);
			titleBar.setRightButton(2130837576, cityName);
			titleBar.setRightClickListener(clickListener);
		}

		// Without the parcel (a menu grid's tap), the menu's key comes as "menuParent".
		menuId = menuBean != null ? menuBean.getMenuId() : intent.getStringExtra("menuParent");
		// record2 holds the entries for cityId. Its items are appended only when record1 lacks
		// them, and contains uses MenuBean's equals, so that method decides what counts as a
		// duplicate.
		List record1 = MenuDbHandler.queryByParentAndKeyword(
				menuId, "");
		List record2 = MenuDbHandler.queryByParentAndKeyword(
				menuId, cityId);

		if (record2 != null && record2.size() > 0) {
			Iterator iter2 = record2.iterator();
			while (iter2.hasNext()) {
				MenuBean menu = (MenuBean) iter2.next();
				// Every area number contains "", so record1 already holds all of them.
				if (!record1.contains(menu)) record1.add(menu);
			}
		}

		// Sorting happens after the merge, so city-specific entries take their place by menu sort
		// order rather than staying at the end.
		menuItems = MenuBeanUtils.sortByMenuSort(record1);
		listView = (ListView) findViewById(2131165248);

		adapter = new MenuImageAdapter(menuItems, this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MenuItemClickListener(this));

		preferences = currentActivity.getSharedPreferences("HuiLifeActivity",
				Context.MODE_PRIVATE);

		if (initRequired) {
			status = preferences.getString("status", "");
			// 初始化城市，定位,实时定位
			try {
				// LocationHelper is initialised first with the activity, where a failure is only
				// logged, and then again with the application context before the location thread
				// starts.
				LocationHelper.getInstance().init(this);
			} catch (Exception e) {
				AppLog.error(TAG, e.getMessage(), e);
			}
			LocationHelper.getInstance().init(this
					.getApplicationContext());
			initThread.start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
		// The back key (code 4) opens the main view and finishes this screen instead of returning
		// to the previous one.
		if (keyCode == 4) {
			currentActivity.startActivity(new Intent().setAction("cn.com.landania.mbank.cc.activity.MBankMainView"));
			currentActivity.finish();
			currentActivity.overridePendingTransition(
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			return true;
		}

		return super.onKeyDown(keyCode, paramKeyEvent);
	}

}
