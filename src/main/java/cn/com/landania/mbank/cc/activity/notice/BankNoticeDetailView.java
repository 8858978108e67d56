/*
 * Shows one notice in detail. onCreate builds the title bar and bottom menu, then looks up the
 * text views. Last, it starts DetailLoadThread with the "url" and "messageId" extras. That thread
 * writes notice, signer and signDate, then messages the handler. DetailHandler copies those fields
 * into the views on the UI thread and cancels the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.bean.NoticeResult;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

public class BankNoticeDetailView extends YTActivity
{

	/**
	 * When true, DetailHandler shows the start and end dates instead of the publish date, and the
	 * loader parses the reply in promotion mode.
	 */
	boolean isPromotion;
	String tag = getClass().getName();
	String headTitle = "";
	ScrollView scrollView;
	TextView titleView;
	TextView dateView;
	TextView contentView;
	TextView signerView;
	TextView signDateView;

	NoticeResult notice;
	/**
	 * Signer and date stay empty unless the detail reply has three parts.
	 */
	String signer = "";
	String signDate = "";

	/**
	 * The Handler is created during construction, so it is bound to the main thread's looper and
	 * its handleMessage runs there.
	 */
	Handler handler = new DetailHandler(this);
	LinearLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middle_list);

		AndroidUtil.getScreenSize(this);

		isPromotion = getIntent().getBooleanExtra("isPromotion", false);
		AppLog.debug(tag, "isPromotion:" + isPromotion);

		// The loading indicator is cancelled by DetailHandler after either outcome.
		showDefaultLoading();

		LinearLayout topView = (LinearLayout)findViewById(R.id.top_view);
		TitleBarView titleBarView = new TitleBarView(this);
		View realView = titleBarView.inflateLayout();
		topView.addView(realView);
		headTitle = getIntent().getStringExtra("headTitle");

		titleBarView.setTitle(headTitle);
		titleBarView.setRightText(null);
		titleBarView.setLeftButtonStyle("");

		titleBarView.setLeftClickListener(clickListener);

		LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);

		BottomMenuView bottomView = new BottomMenuView(this);
		View bottomInflate = bottomView.createView(appState.getSelectedTab());
		bottomLayout.addView(bottomInflate);

		scrollView = (ScrollView)findViewById(R.id.scrollView);
		titleView = (TextView)findViewById(R.id.tv_title);
		dateView = (TextView)findViewById(R.id.tv_date);
		contentView = (TextView)findViewById(R.id.tv_content);
		signerView = (TextView)findViewById(R.id.tv_inscribed_by);
		signDateView = (TextView)findViewById(R.id.tv_inscribe_date);

		contentLayout = (LinearLayout)findViewById(R.id.layout_content);

		// Started only after every view is found, because DetailHandler writes into them.
		new DetailLoadThread(this, getIntent().getStringExtra("url"), getIntent().getStringExtra("messageId")).start();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.scrollView = null;
		this.notice = null;
		finish();
	}

}
