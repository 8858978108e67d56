/*
 * Shows a settings list of four text entries through TextAdapter, with taps handled by
 * SetupItemClickListener. When the screen is launched with the extra from set to RightFragment, it
 * first marks tab 2 as selected in the app state.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.adapter2.TextAdapter;
import cn.com.brinevik.mbank.views.TitleBarView;

public class IndividualSetupActivity extends YTActivity {
	private ListView listView;
	TextAdapter adapter;
	Intent resultIntent = new Intent();
	// 设置页面的布局条目
	private String[] itemNames = { "", "",
			"", "" };

	/**
	 * Built at construction with this activity, so it is ready before onCreate attaches it to the
	 * list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new SetupItemClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903215);
		Intent intent = getIntent();
		String from = intent.getStringExtra("from");
		if ("RightFragment".equals(from)) {// 判断页面的来源
			appState.setSelectedTab(2);
		}
		currentActivity = this;
		LinearLayout linLayoutParentTitle = (LinearLayout) findViewById(2131165233);
		TitleBarView titleBar = new TitleBarView(currentActivity);
		View titleView = titleBar.inflateLayout();
		linLayoutParentTitle.addView(titleView);
		titleBar.setTitle("");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);
		listView = (ListView) findViewById(2131166010);

		adapter = new TextAdapter(itemNames, currentActivity);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Runs the superclass teardown first, then releases the shared currentActivity reference and
	 * the result intent.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (currentActivity != null) {
			currentActivity = null;
		}
		if (resultIntent != null) {
			resultIntent = null;
		}
		finish();
	}
}
