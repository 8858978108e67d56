/*
 * First-level fee-standard screen: a refreshable list of charge items backed by the static items
 * list and ChargeAdapter. onCreate builds the title bar with a reload button and a bottom bar for
 * the currently selected tab. It shows the loading indicator and starts LoadMenu1Thread before
 * binding the adapter. ChargeHandler, created with the activity on the main thread, receives the
 * messages.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ChargeStandardView extends YTActivity {
	String tag = this.getClass().getName();

	String title = "资费标准";

	ChargeAdapter adapter;

	ListView listView;

	TextView emptyView;

	private ProgressDialog progressDialog;

	private LinearLayout headerLayout;
	private TitleBarView headerView;
	private LinearLayout bottomLayout;
	private BottomMenuView bottomView;
	
	LinearLayout resultLayout;
	
	//页面跳转
	Intent intent = new Intent();

	/**
	 * Static, so loaded items are shared by every instance of this screen and outlive it.
	 */
	static List items = new ArrayList();
	
	private View.OnClickListener refreshClickListener = new ReloadClickListener(this);
	private AdapterView.OnItemClickListener itemClickListener = new ChargeItemClickListener(this);

	Handler handler = new ChargeHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmbc_channel_activity_charge_standard);
		this.currentActivity = this;
		headerLayout = (LinearLayout) findViewById(R.id.mbank_channel_header_layout);
		headerView = new TitleBarView(currentActivity);
		headerLayout.addView(headerView.inflateLayout());
		headerView.setTitle(title);
		headerView.setLeftText((String)null);
		// The right-hand button triggers ReloadClickListener to load the list again.
		headerView.setRightButton(R.drawable.mbank_channel_reload, "刷新");
		headerView.setRightClickListener(refreshClickListener);
		headerView.setLeftButtonStyle("");
		headerView.setLeftClickListener(clickListener);

		bottomLayout = (LinearLayout) findViewById(R.id.mbank_channel_bottom_menu_layout);
		bottomView = new BottomMenuView(currentActivity);
		// Unlike the detail and menu screens, which pass 3, the highlighted tab here comes from
		// app state.
		bottomLayout.addView(bottomView.createView(appState.getSelectedTab()));

		emptyView = (TextView) findViewById(R.id.mbank_channel_empty_text);

		resultLayout = (LinearLayout)findViewById(R.id.mbank_channel_result_layout);
		
		showDefaultLoading();

		Thread thread = new LoadMenu1Thread(this);

		// start the thread
		thread.start();

		adapter = new ChargeAdapter(this, (byte) 0);
		listView = (ListView) findViewById(R.id.mbank_channel_list);
		listView.setAdapter(adapter);
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	@Override
	public void onDestroy() {
		// Dismiss is called only on a dialog that exists and is still showing.
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
