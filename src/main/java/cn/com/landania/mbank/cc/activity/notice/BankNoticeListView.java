/*
 * Shows a paged list of notices. onCreate sets up the list, adapter and footer, which holds a more
 * button and a progress bar. It then waits 500 ms before starting ListLoadThread, which stores the
 * first page and totalCount. ListHandler's message 4 then enables paging. After that,
 * ScrollLoadTask (scroll to the end) or ButtonLoadTask (more button) raises pageNo and appends
 * rows to notices until the adapter count reaches totalCount, then the footer is hidden.
 */
package cn.com.landania.mbank.cc.activity.notice;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;

public class BankNoticeListView extends YTActivity
implements AbsListView.OnScrollListener
{

	/**
	 * Index of the last visible list row, footer included. onScroll sets it and
	 * onScrollStateChanged compares it with the adapter count.
	 */
	private int lastVisiblePosition;
	boolean isPromotion;
	String tag = getClass().getName();
	/**
	 * Replaced wholesale by the first page and appended to by later pages; NoticeItemClickListener
	 * reads it by row position.
	 */
	ArrayList notices = new ArrayList();
	ListView listView;
	String headTitle = "";
	String headTitleDetail = "";

	Handler delayHandler = new Handler();
	String url;
	/**
	 * Later loads raise this before each request and lower it again on a parse failure, so the
	 * same page is asked for next time.
	 */
	int pageNo = 1;
	String pageSize = "8";
	boolean needParse = true;
	/**
	 * Server-reported total from the first page; more pages are requested only while the adapter
	 * count is below it.
	 */
	int totalCount;
	BankNoticeListAdapter adapter;
	Button moreButton;
	View footerView;
	Handler messageHandler;
	ProgressBar progressBar;
	BankNoticeListView context;
	private AdapterView.OnItemClickListener itemClickListener = new NoticeItemClickListener(this);

	/**
	 * The handler is made in the constructor, so it runs on the thread that creates the activity.
	 */
	public BankNoticeListView()
	{
		this.messageHandler = new ListHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.url = getIntent().getStringExtra("url");
		setContentView(R.layout.notice_list);
		this.context = this;
		LinearLayout topView = (LinearLayout)findViewById(R.id.top_view);
		TitleBarView titleBarView = new TitleBarView(this.context);
		View realView = titleBarView.inflateLayout();
		topView.addView(realView);
		this.headTitle = getIntent().getStringExtra("headTitle");
		this.headTitleDetail = getIntent().getStringExtra("headTitleDetail");
		isPromotion = getIntent().getBooleanExtra("isPromotion", false);
		AppLog.debug(tag, "isPromotion:" + isPromotion);

		titleBarView.setTitle(this.headTitle);
		titleBarView.setRightText(null);
		titleBarView.setLeftButtonStyle("");

		titleBarView.setLeftClickListener(clickListener);

		LinearLayout bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);

		Context listContext = this.context;
		BottomMenuView bottomView = new BottomMenuView(this.context);
		View bottomInflate = bottomView.createView(appState.getSelectedTab());
		bottomLayout.addView(bottomInflate);

		this.listView = ((ListView)findViewById(R.id.lv_notice_list));
		this.listView.setDividerHeight(0);
		this.adapter = new BankNoticeListAdapter(this, (byte)0);

		this.footerView = getLayoutInflater().inflate(
				R.layout.midlayout_quick_info_more_button, null);
		this.moreButton = ((Button)this.footerView
				.findViewById(R.id.btn_more_or_no));
		this.progressBar = ((ProgressBar)this.footerView
				.findViewById(R.id.queryMore));
		// The footer is added before setAdapter, which ListView requires on releases before API
		// 19.
		this.listView.addFooterView(this.footerView);

		this.listView.setAdapter(this.adapter);

		this.listView.setOnItemClickListener(this.itemClickListener);
		showDefaultLoading();

		// The first load starts 500 ms after onCreate, on a new thread started by ListLoadStarter.
		this.delayHandler.postDelayed(new ListLoadStarter(this), 500L);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.context = null;
		this.adapter = null;
		this.listView = null;
		finish();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// For example, firstVisibleItem 0 with 9 visible gives 8. With 8 data rows plus the
		// footer, that index equals the adapter count, meaning the footer row is showing.
		this.lastVisiblePosition = (firstVisibleItem + visibleItemCount - 1);
		// totalItemCount counts the footer, so with totalCount 5 all rows are in once it reaches
		// 6. Then the footer is set to GONE (8) and a short toast (0) shows the row count.
		if ((totalItemCount < 8) && (totalItemCount >= this.totalCount + 1)) {
			this.footerView.setVisibility(8);
			Toast.makeText(this, this.adapter.getCount() + "条数据全部加载完成！", 0)
			.show();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// State 0 is idle. When scrolling stops on the footer row, the spinner replaces the button
		// and ScrollLoadTask runs 500 ms later.
		if ((scrollState == 0) && (this.lastVisiblePosition == this.adapter.getCount())) {
			this.progressBar.setVisibility(0);
			this.moreButton.setVisibility(8);
			this.delayHandler.postDelayed(new ScrollLoadTask(this), 500L);
		}
	}
}
