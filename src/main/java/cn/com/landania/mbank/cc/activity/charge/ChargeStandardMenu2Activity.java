/*
 * Second-level fee-standard menu that lists the charge types in the static menuItems list and
 * opens the detail screen for the one tapped. onCreate sets up the title and bottom bars, shows a
 * loading indicator and starts LoadMenu2Thread. It then binds MenuAdapter to the list. MenuHandler
 * later reveals the list or the empty text and hides the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

public class ChargeStandardMenu2Activity extends YTActivity {
	String tag = this.getClass().getName();

	String title = "资费标准";
	/**
	 * Static, so its contents are shared by every instance and outlive the activity; MenuAdapter
	 * and MenuItemClickListener both read it directly by position.
	 */
	static List menuItems = new ArrayList();

	MenuAdapter adapter;
	ListView listView;
	
	TextView emptyView;
	/** 页头和布局文件详情 */
	private LinearLayout headerLayout;
	private TitleBarView headerView;
	/** 页尾和布局文件详情 */
	private LinearLayout bottomLayout;
	private BottomMenuView bottomView;
	
	LinearLayout resultLayout;
	
	//页面跳转
	Intent detailIntent = new Intent();
	
	//点击
	private AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(this);
	
	/**
	 * Taken from the launching intent's messageId extra.
	 */
	String messageId;

	/**
	 * Created during construction on the main thread, so messages sent to it are handled there.
	 */
	Handler handler = new MenuHandler(this);
	

	/** 第一次调用 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLog.debug(tag, "come in onCreate.");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmbc_channel_activity_charge_standard);
		AppLog.debug(tag, "set lay ok.");

		this.currentActivity = this;
		headerLayout = (LinearLayout) findViewById(R.id.mbank_channel_header_layout);
		headerView = new TitleBarView(currentActivity);
		headerLayout.addView(headerView.inflateLayout());
		headerView.setTitle(title);
		headerView.setLeftText((String)null);
		headerView.setLeftButtonStyle("");
		headerView.setLeftClickListener(clickListener);
		
		bottomLayout = (LinearLayout) findViewById(R.id.mbank_channel_bottom_menu_layout);
		bottomView = new BottomMenuView(currentActivity);
		bottomLayout.addView(bottomView.createView(3));
		
		resultLayout = (LinearLayout)findViewById(R.id.mbank_channel_result_layout);

		emptyView = (TextView) findViewById(R.id.mbank_channel_empty_text);

		messageId = this.getIntent().getStringExtra("messageId");
		
		/**
		 *  显示loading动画
		 */
		showDefaultLoading();

		// Started before the adapter is attached. The adapter reads menuItems only when rows are
		// drawn, and MenuHandler calls notifyDataSetChanged once loading ends.
		Thread thread = new LoadMenu2Thread(this);

		// start the thread
		thread.start();

		adapter = new MenuAdapter(this);
		listView = (ListView) findViewById(R.id.mbank_channel_list);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(itemClickListener);
	}
}
