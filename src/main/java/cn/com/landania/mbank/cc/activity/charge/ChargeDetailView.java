/*
 * Shows the detail of one fee-standard category as an expandable list, with one group per charge
 * type and its text as that group's single child. onCreate builds the title bar from the headTitle
 * extra and reads messageId. It then starts a DetailLoadThread, which fills groupData and
 * childData in the background. Those lists are bound to a SimpleExpandableListAdapter, and
 * DetailHandler later refreshes and expands the list on the UI thread. Group and child clicks are
 * both consumed, so groups stay expanded.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.listview.CornerExpandListView;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailView extends YTActivity implements
		View.OnCreateContextMenuListener, ExpandableListView.OnChildClickListener {
	String tag = this.getClass().getName();

	String title = "资费标准详情页面";
	String messageId;
	
	/**
	 * Each entry is a map keyed title. DetailLoadThread fills it and the adapter reads it.
	 */
	List groupData = new ArrayList();
	/**
	 * Runs parallel to groupData: each entry is a list holding one map keyed contentView.
	 */
	List childData = new ArrayList();
	SimpleExpandableListAdapter adapter;
	TextView emptyView;
	CornerExpandListView listView;

	/**
	 * 顶部头控件
	 */
	private LinearLayout headerLayout;
	private TitleBarView headerView;
	/**
	 * 底部控件
	 */
	private LinearLayout bottomLayout;
	private BottomMenuView bottomView;
	
	private ExpandableListView.OnGroupClickListener groupClickListener = new DetailGroupClickListener(this);
	
	/**
	 * Created while the activity is being constructed on the main thread, so messages from the
	 * loader thread are handled there.
	 */
	Handler handler = new DetailHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cmbc_channel_activity_charge_standard_detail);
		this.currentActivity = this;
		/**
		 * 加载顶部头，并监听事件 
		 */
		headerLayout = (LinearLayout) findViewById(R.id.mbank_channel_header_layout);
		headerView = new TitleBarView(currentActivity);
		headerLayout.addView(headerView.inflateLayout());
		String headTitle = super.getIntent().getStringExtra("headTitle");
		headerView.setTitle(headTitle);
		headerView.setRightText(null);
		headerView.setLeftButtonStyle("");
		headerView.setLeftClickListener(clickListener);

		messageId = this.getIntent().getStringExtra("messageId");

		/**
		 * 加载底部
		 */
		bottomLayout = (LinearLayout) findViewById(R.id.mbank_channel_bottom_menu_layout);
		bottomView = new BottomMenuView(currentActivity);
		bottomLayout.addView(bottomView.createView(3));

		emptyView = (TextView) findViewById(R.id.mbank_channel_empty_text);

		/**
		 * 加载数据，并显示
		 */
		showDefaultLoading();

		// The loader is started before the adapter and list exist; it reaches the view only
		// through handler and the shared data lists.
		Thread thread = new DetailLoadThread(this);

		// start the thread
		thread.start();

		listView = (CornerExpandListView) findViewById(R.id.mbank_channel_cornerlist);
		listView.setGroupIndicator(getResources().getDrawable(R.drawable.mbank_channel_group_indicator)); 
		
		adapter = new SimpleExpandableListAdapter(currentActivity, groupData,
				R.layout.cmbc_channel_listitem_category, new String[] { "title" },
				new int[] { R.id.cmbc_channel_item_title },
				childData,
				R.layout.cmbc_channel_listitem_charge_stand_desc,
				new String[] { "contentView","contentView" },
				new int[] { R.id.cmbc_channel_item_desc_content, R.id.cmbc_channel_item_desc_content }
		);

		listView.setAdapter(adapter);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
		listView.setOnChildClickListener(this);
		listView.setOnGroupClickListener(groupClickListener);
		
		// Only groups present at this moment are expanded here; DetailHandler repeats the loop
		// once loading succeeds.
		int count = adapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			listView.expandGroup(i);
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning true marks child clicks as handled, so tapping a content row does nothing.
		return true;
	}
}
