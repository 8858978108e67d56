/*
 * Shows a foreign exchange screen: a ListView backed by ForeignGridAdapter, a title bar with a
 * right button labelled 汇率计算, and the bottom tab menu. The data lives in four package-private
 * parallel arrays on this activity, which is passed to the adapter.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 外汇利率界面
 * 
 * 
 */
public class MBankForeignActivity extends YTActivity {

	private ListView listView;

	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout queryContainer;
	private BottomMenuView bottomBar;

	/**
	 * All four arrays hold eight entries and index i in each belongs to one currency, so an edit
	 * must touch every array at the same index; index 0 pairs 港币 with buyRates 82.23 and sellRates
	 * 83.23.
	 */
	int[] flagIcons = new int[] { R.drawable.hucy, R.drawable.meiyuan,
			R.drawable.taiby, R.drawable.xinjpy, R.drawable.riyuan,
			R.drawable.nayuan, R.drawable.kuady, R.drawable.ouyuan, };

	String[] currencyNames = new String[] { "港币", "美元", "瑞士法郎", "新加坡元", "日元",
			"加拿大元", "澳大利亚元", "欧元", };

	String[] buyRates = new String[] { "82.23", "640.02", "745.96", "511.06",
			"7.73", "648.65", "670.93", "890.24", };

	String[] sellRates = new String[] { "83.23", "647.77", "776.11", "532.71",
			"8.04", "674.88", "698.04", "926.22", };

	/** 创建Activity */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_foreign_rate_layout);
		this.currentActivity = this;

		listView = (ListView) findViewById(R.id.foreign_listview);
		ForeignGridAdapter adapter = new ForeignGridAdapter(this, currentActivity, (byte) 0);
		listView.setAdapter(adapter);
		// Cache colour hint 0 keeps the list transparent while scrolling.
		listView.setCacheColorHint(0);

		// 标题
		titleContainer = (LinearLayout) findViewById(R.id.title_container);
		titleBar = new TitleBarView(currentActivity);
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("外汇利率");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightButton(R.drawable.fxjs, "汇率计算");
		titleBar.setLeftClickListener(clickListener);
		// 底部TabView
		queryContainer = (LinearLayout) findViewById(R.id.bottom_menu_container);
		bottomBar = new BottomMenuView(currentActivity);
		queryContainer.addView(bottomBar.createView(appState.getSelectedTab()));
	}

}
