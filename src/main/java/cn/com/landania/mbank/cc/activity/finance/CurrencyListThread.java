/*
 * Fetches the deposit currency list on a background thread and fills the activity's shared
 * pendingList and currencyList. It then loads the default rates for currency code 01 and reports
 * the outcome to the activity's handler. Message 1 means currencies were parsed; message 2 means
 * the parsed list was null or empty. The handler builds the spinner from currencyList on the UI
 * thread, so currencyList is filled before message 1 is sent.
 */
package cn.com.landania.mbank.cc.activity.finance;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.ItemInfo;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.Iterator;

/**
 * 
 * 存款利率币种查询线程
 */
final class CurrencyListThread extends Thread
{

	final FinanceSaveRateActivity activity;

	CurrencyListThread(FinanceSaveRateActivity financesaverateactivity)
	{
		super();
		activity = financesaverateactivity;
	}

	@Override
	public final void run()
	{
		// The @mobileMac placeholder in the configured URL is replaced with the device id before
		// the GET request is made.
		String url = ServerUrls.buildUrl("SERVER_SAVE_CCY_CODE_RATE_URL").replace(
				"@mobileMac", AndroidUtil.getDeviceId(activity.context));
		AppLog.log(activity.className, "存款利率-获取所有的币种号和利率1请求的url:" + url);
		YTActivity ytActivity = activity.currentActivity;
		String s1 = MBankXmlFetcher.httpGetText(url);
		AppLog.log(activity.className, "存款利率-获取所有的币种号和利率2返回的报文:" + s1);
		activity.pendingList = XmlParser.parseCurrencyList(s1);
		AppLog.log(activity.className, "存款利率-获取所有的币种号和利率3返回的currencies:"
				+ activity.pendingList);
		if (activity.pendingList != null && activity.pendingList.size() > 0)
		{
			// Counts positions so the index recorded for code 01 matches its spinner position,
			// since currencyList gets one description per parsed item in the same order; e.g. if
			// 01 is the third item, selectedIndex becomes 2.
			int selectedIndex = 0;
			Iterator iterator = activity.pendingList.iterator();
			do
			{
				if (!iterator.hasNext())
					break;
				ItemInfo item = (ItemInfo) iterator.next();
				if ("01".equals(item.code))
				{
					// 记录币种代码01的位置
					activity.selectedIndex = selectedIndex;
					// The label change is posted to the UI thread because this loop runs on the
					// worker thread.
					activity.runOnUiThread(() -> activity.emptyText.setText(item.name));
				}
				selectedIndex++;
				activity.currencyList.add(item.description);
			} while (true);
			AppLog.log(activity.className, "存款利率-获取所有的币种号和利率"
					+ activity.currencyList);
			activity.rateQuery.code = "01"; // 默认查询币种代码01
			// Rates for code 01 are loaded synchronously on this thread before message 1 is sent,
			// so the first rate list is ready when the handler builds the rate adapter.
			activity.loadRateByCurrency(activity.rateQuery);
			activity.handler.sendEmptyMessage(1);
		}
		else
		{
			AppLog.logError(activity.className, "存款利率-获取所有的币种号和利率"
					+ "4,加载失败!");
			activity.handler.sendEmptyMessage(2);
		}
	}
}
