/*
 * Builds the loan-rate screen: a title bar whose left button uses the shared click listener, the
 * bottom tab menu, and a ListView fed by a SimpleAdapter over rateList. It shows a loading
 * indicator and starts LoanRateThread before any view is looked up, and passes itself to both that
 * thread and LoanRateHandler.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.FinanceBean;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财贷款利率界面
 * 
 * 
 */
public class FinanceLoanRateActivity extends YTActivity {

	String className = this.getClass().getName();

	SimpleAdapter rateAdapter;

	LinearLayout contentLayout;
	ScrollView scrollView;
	ListView listView;
	TextView emptyText;

	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout queryContainer;
	private BottomMenuView bottomBar;

	/**
	 * The adapter holds this very list object, so new rows appear only if added to it and the
	 * adapter is notified; assigning a new list to the field would leave the adapter on the old
	 * one.
	 */
	private List rateList = new ArrayList();

	FinanceBean rateInfo;

	Handler handler = new LoanRateHandler(this);

	static String rateTypeCode = "8";

	/*
	 * 
	 * 创建界面
	 * 
	 * @param savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_rate_layout);

		this.currentActivity = this;

		showDefaultLoading();
		new LoanRateThread(this).start();

		// 标题
		titleContainer = (LinearLayout) findViewById(R.id.title_container);
		titleBar = new TitleBarView(currentActivity);
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("贷款利率");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		// 底部TabView
		queryContainer = (LinearLayout) findViewById(R.id.bottom_menu_container);
		bottomBar = new BottomMenuView(currentActivity);
		queryContainer.addView(bottomBar.createView(appState.getSelectedTab()));

		scrollView = (ScrollView) findViewById(R.id.scroll_view_container);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		emptyText = (TextView) findViewById(R.id.empty_text);
		listView = (ListView) findViewById(R.id.listview);
		// Each row must be a Map whose item1 and item2 values fill rateCol1 and rateCol2 of the
		// rate_header layout.
		rateAdapter = new SimpleAdapter(this, rateList, R.layout.rate_header,
				new String[] { "item1", "item2" }, new int[] { R.id.rateCol1,
						R.id.rateCol2 });
		listView.setAdapter(rateAdapter);
	}
}
