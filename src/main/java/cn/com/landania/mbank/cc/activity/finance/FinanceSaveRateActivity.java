/*
 * Shows deposit rates for a currency chosen in a spinner. onCreate builds the title and tab bars,
 * hides hiddenLayout, shows a loading indicator, starts CurrencyListThread, and binds currencyList
 * to the spinner and a RateListAdapter to the rate list. loadRateByCurrency fetches and parses the
 * rates for one currency and reports each failure case it checks by sending message 4 to
 * SaveRateHandler, while success is only logged. The thread, handler, listener and adapter each
 * receive this activity and can reach its package-private lists.
 */
package cn.com.landania.mbank.cc.activity.finance;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.listview.ListViewUtil;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.ItemInfo;
import cn.com.brinevik.mbank.bean.FinanceBean;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财存款利率界面
 * 
 * 
 */
public class FinanceSaveRateActivity extends YTActivity {
	public final String className = this.getClass().getName();

	private LinearLayout hiddenLayout;
	LinearLayout rateHeader;
	LinearLayout rateFooter;
	RateListAdapter rateAdapter;
	LinearLayout contentLayout;
	LinearLayout scrollView;
	TextView emptyText;
	Spinner currencySpinner;
	ListView rateListView;

	private LinearLayout titleContainer;
	private TitleBarView titleBar;
	private LinearLayout queryContainer;
	private BottomMenuView bottomBar;

	ItemInfo rateQuery = new ItemInfo();
	/**
	 * Backs currencyAdapter directly, since ArrayAdapter keeps the list it is given; entries added
	 * here show in the spinner once the adapter is notified.
	 */
	List currencyList = new ArrayList();
	List pendingList = new ArrayList();
	List typeList = new ArrayList();
	List rateList = new ArrayList();

	ArrayAdapter currencyAdapter;

	AdapterView.OnItemSelectedListener currencySelectListener = new CurrencySelectListener(
			this);

	int selectedIndex = 0;

	Handler handler = new SaveRateHandler(this);

	/*
	 * 
	 * 创建界面
	 * 
	 * @param savedInstanceState
	 */
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_rate_layout);

		this.currentActivity = this;

		// 标题
		titleContainer = (LinearLayout) findViewById(R.id.title_container);
		titleBar = new TitleBarView(currentActivity);
		titleContainer.addView(titleBar.inflateLayout());
		titleBar.setTitle("存款利率");
		titleBar.setLeftButtonStyle("");
		titleBar.setRightText(null);
		titleBar.setLeftClickListener(clickListener);

		// 底部TabView
		queryContainer = (LinearLayout) findViewById(R.id.bottom_menu_container);
		bottomBar = new BottomMenuView(currentActivity);
		queryContainer.addView(bottomBar.createView(appState.getSelectedTab()));

		hiddenLayout = (LinearLayout) findViewById(R.id.hidden_layout);
		hiddenLayout.setVisibility(View.GONE);
		rateHeader = (LinearLayout) findViewById(R.id.table_header);
		rateFooter = (LinearLayout) findViewById(R.id.risk_table_footer);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		scrollView = (LinearLayout) findViewById(R.id.scroll_view_container);
		emptyText = (TextView) findViewById(R.id.empty_text);

		showDefaultLoading();
		// 加载币种下拉框记录
		new CurrencyListThread(this).start();
		currencyAdapter = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, currencyList);
		currencyAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		currencySpinner = (Spinner) findViewById(R.id.sCurrency);
		currencySpinner
				.setPrompt(getResources().getString(R.string.select_currency));
		currencySpinner.setAdapter(currencyAdapter);
		currencySpinner.setOnItemSelectedListener(this.currencySelectListener);

		rateListView = (ListView) findViewById(R.id.rate_listview);
		rateAdapter = new RateListAdapter(this, currentActivity, (byte) 0);
		rateListView.setAdapter(rateAdapter);
		// A cache colour hint of 0 is transparent, so the list keeps its own background while
		// scrolling.
		rateListView.setCacheColorHint(0);
		ListViewUtil.setListViewHeight(rateListView);

	}

	/**
	 * Blocks until httpGetText returns. A null currencyInfo skips the request and sends message 4
	 * at once.
	 */
	public final void loadRateByCurrency(ItemInfo currencyInfo) {

		if (currencyInfo == null) {

			handler.sendEmptyMessage(4);

		} else {
			// Placeholders are swapped literally with the device id, page 1, an empty page size
			// and the chosen currency code.
			String httpUrl = ServerUrls.buildUrl("SERVER_SAVE_RATE_URL")
					.replace("@mobileMac", AndroidUtil.getDeviceId(this.currentActivity))
					.replace("@pageNo", "1").replace("@pageSize", "")
					.replace("@ccyCode", currencyInfo.code);
			AppLog.debug(className, " 根据币种号获取存款利率5请求的url:" + httpUrl);

			// 通过银行接口获取存款利率列表
			YTActivity currentActivity = this.currentActivity;
			String result = MBankXmlFetcher.httpGetText(httpUrl);
			AppLog.debug(className, " 根据币种号获取存款利率6返回的报文:" + result);
			String code = currencyInfo.code;
			// 解析存款利率表格中每一行对应的值
			FinanceBean saveRateInfo = XmlParser.parseRateRows(result);

			// 如果返回的报文解析失败或者为空，则发送失败消息
			if (saveRateInfo == null) {
				AppLog.error(className, " 根据币种号获取存款利率" + ",加载失败!");
				handler.sendEmptyMessage(4);
			} else { // 返回的报文装入到存款利率表格中
				// Both lists are replaced before the checks below, so a response that then fails
				// still overwrites the previous rates and names.
				rateList = saveRateInfo.getRates();
				typeList = saveRateInfo.getRateNames();

				int rateSize = rateList.size(), titleSize = typeList.size(), nameSize = this.currencyList
						.size();
				AppLog.debug(className, "rateSize:" + rateSize + ",typeSize:"
						+ titleSize + ",currencySize:" + nameSize);
				// Rates and names must both be non-empty and equal in count: 5 rates with 5 names
				// passes, while 5 rates with 4 names, or with 0 names, sends message 4.
				if ((titleSize <= 0) || (rateSize <= 0)) {
					AppLog.error(className, " 根据币种号获取存款利率" + ",7加载失败!");
					handler.sendEmptyMessage(4);

				} else if (rateSize != titleSize) {
					AppLog.debug(className, "---------8加载的数据个数不符!-----------");
					handler.sendEmptyMessage(4);
				} else {
					AppLog.debug(className, " 根据币种号获取存款利率" + saveRateInfo);
				}

			}
		}
	}

}
