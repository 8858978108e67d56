/*
 * Shows fund net-value results page by page. onCreate takes the first page's four lists, the total
 * count, page number, code and name from the launching intent, adds a load-more footer and binds
 * FundResultAdapter. Stopping a scroll with the footer as last visible item shows a progress bar
 * and posts RefreshRunnable after 500 ms. loadMoreData fetches the next page of 8 and appends it
 * to the four lists, or removes the footer once the adapter holds totalCount rows.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.FinanceBean;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 理财基金查询结果界面
 * 
 * 
 */
public class MBankFundQueryResultActivity extends YTActivity implements
		OnScrollListener {

	private final String className = this.getClass().getName();

	private Intent intent;

	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout queryContainer;
	private BottomMenuView bottomBar;

	String fundCode;
	String fundName;
	int totalCount;
	int pageNo;
	/**
	 * Last visible position, set by onScroll and compared with the adapter count in
	 * onScrollStateChanged.
	 */
	private int previousCount;

	ListView listView;
	View footerView;
	Button loadMoreButton;
	ProgressBar loadingBar;
	FundResultAdapter resultAdapter;

	Handler handler;

	ArrayList fundCodes;
	ArrayList fundNames;
	ArrayList fundDates;
	ArrayList fundVals;

	/** 加载下一页基金净值数据，全部加载完成后移除底部加载栏 */
	static void loadMoreData(MBankFundQueryResultActivity activity) {
		int count = activity.resultAdapter.getCount();
		if (count < activity.totalCount) {
			// ++pageNo raises the field before it enters the URL, so pageNo 1 requests page 2 and
			// stays 2 unless parsing fails. replaceAll reads $ and \ in a replacement specially,
			// but URLEncoder output never holds them.
			String httpUrl = ServerUrls.buildUrl("SERVER_FUND_URL")
					.replace("@mobileMac", AndroidUtil.getDeviceId(activity.currentActivity))
					.replaceAll("@pageSize", "8").replaceAll("@pageNo", "" + ++activity.pageNo)
					.replaceAll("@fundCode", URLEncoder.encode(activity.fundCode))
					.replaceAll("@fundName", URLEncoder.encode(activity.fundName));
			System.out.println("基金净值请求的url:" + httpUrl);
			YTActivity currentActivity = activity.currentActivity;
			String result = MBankXmlFetcher.httpGetText(httpUrl);
			System.out.println("基金净值返回的报文:" + result);
			FinanceBean fundInfo = XmlParser.parseFundList(result);
			// If the parse fails, nothing is appended and pageNo goes back, so the next tap asks for
			// the same page again.
			if (fundInfo == null) {
				activity.pageNo--;
			} else {
				System.out.println("基金净值" + fundInfo);
				activity.fundCodes.addAll(fundInfo.getFundCodes());
				activity.fundDates.addAll(fundInfo.getFundDates());
				activity.fundNames.addAll(fundInfo.getFundNames());
				activity.fundVals.addAll(fundInfo.getFundVals());
			}
		} else {
			System.out.println("基金净值" + "没查到数据.");
			// With totalCount 20 and 20 rows in the adapter, the footer is removed, the height
			// recomputed and the toast reports 20 rows.
			activity.listView.removeFooterView(activity.footerView);
			ListViewUtil.setListViewHeight(activity.listView);
			Toast.makeText(activity, count + "条数据全部加载完成！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/** 创建Activity */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fund_query_result_layout);
		this.currentActivity = this;
		intent = super.getIntent();

		// 标题
		titleContainer = (LinearLayout) findViewById(R.id.title_container);
		titleBar = new TitleBarView(currentActivity);
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("查询项目");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		queryContainer = (LinearLayout) findViewById(R.id.bottom_menu_container);
		bottomBar = new BottomMenuView(currentActivity);
		queryContainer.addView(bottomBar.createView(appState.getSelectedTab()));

		// Entry i of each list describes one fund, since loadMoreData appends each page to all
		// four together.
		fundCodes = intent.getStringArrayListExtra("fundCodes");
		fundDates = intent.getStringArrayListExtra("fundDates");
		fundNames = intent.getStringArrayListExtra("fundNames");
		fundVals = intent.getStringArrayListExtra("fundVals");
		totalCount = intent.getIntExtra("totalCount", 0);
		pageNo = intent.getIntExtra("pageNo", 0);
		fundCode = intent.getStringExtra("fundCode");
		fundName = intent.getStringExtra("fundName");

		AppLog.debug(className, "pageNo:" + pageNo + ",maxDateNum:" + totalCount);
		listView = (ListView) findViewById(R.id.listview);
		resultAdapter = new FundResultAdapter(this, (byte) 0);

		LayoutInflater inflater = getLayoutInflater();
		footerView = inflater.inflate(R.layout.load_more_layout, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreButton);
		loadingBar = (ProgressBar) footerView.findViewById(R.id.loadingBar);
		// Created on the UI thread in onCreate, so the posted RefreshRunnable runs on the main
		// looper.
		handler = new Handler();
		// 下列代码将其内容添加到了listview底部上 （footerView是listview底部View ）
		listView.addFooterView(footerView);

		// 放入数据
		listView.setAdapter(resultAdapter);
		ListViewUtil.setListViewHeight(listView);
		listView.setOnScrollListener(this);
		loadMoreButton.setOnClickListener(new ResultClickListener(this));
		intent = new Intent();
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// First 3 and visible 6 give last visible position 8.
		previousCount = firstVisibleItem + visibleItemCount - 1;

		AppLog.debug(className, "totalItemCount:" + totalItemCount + ",totalCount:"
				+ totalCount);
		// totalItemCount counts the footer, and 4 * 2 equals the page size 8 sent per request.
		// With totalCount 5, five rows plus footer give 6, so the footer goes; afterwards the
		// count is 5, below 6, so the toast shows only once.
		if ((totalItemCount < (4 * 2)) && (totalItemCount >= totalCount + 1)) {
			listView.removeFooterView(footerView);
			ListViewUtil.setListViewHeight(listView);
			Toast.makeText(this, resultAdapter.getCount() + "条数据全部加载完成！",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		AppLog.debug(className, "滑到底部后自动加载");
		// Rows sit at 0 to count - 1 and the footer at count, so with 8 rows loading starts only
		// when scrolling stops with position 8, the footer, as the last visible item.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& previousCount == resultAdapter.getCount()) {
			loadingBar.setVisibility(View.VISIBLE);
			loadMoreButton.setVisibility(View.GONE);
			handler.postDelayed(new RefreshRunnable(this),
					500);
		}
	}
}
