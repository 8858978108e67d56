/*
 * Sets up the fund net-value query screen with a title bar, the bottom tab menu and a query button
 * whose clicks go to FundSearchClickListener. The fund code, name, a FinanceBean and an Intent are
 * kept as package-private fields, and the activity passes itself to that listener and to
 * FundHandler, so those classes share this state.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.FinanceBean;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * 理财基金界面
 * 
 * 
 */
public class MBankFundActivity extends YTActivity {
	String className = "MBankFundActivity";

	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout queryContainer;
	private BottomMenuView bottomBar;
	private Button queryButton;

	EditText fundCodeInput;
	EditText fundNameInput;
	String fundCode;
	String fundName;
	FinanceBean fundInfo;

	Intent intent;

	Handler handler = new FundHandler(this);

	/** 创建Activity */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_query_layout);
		this.currentActivity = this;
		// A fresh empty Intent, not the launching one from getIntent, so extras put on it start
		// from nothing.
		intent = new Intent();
		// 标题
		titleContainer = (LinearLayout) findViewById(R.id.title_container);
		titleBar = new TitleBarView(currentActivity);
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("基金净值");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		// 底部TabView
		queryContainer = (LinearLayout) findViewById(R.id.bottom_menu_container);
		bottomBar = new BottomMenuView(currentActivity);
		queryContainer.addView(bottomBar.createView(appState.getSelectedTab()));

		queryButton = (Button) findViewById(R.id.queryBtn);
		queryButton.setOnClickListener(new FundSearchClickListener(this));
	}

}
