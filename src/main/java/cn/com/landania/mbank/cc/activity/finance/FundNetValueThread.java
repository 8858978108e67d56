/*
 * Runs the fund net-value search off the main thread. It builds the request URL from the
 * activity's fundCode and fundName, then fetches the response and parses it into
 * activity.fundInfo. It sends message 1 to FundHandler when parsing gives a result and message 2
 * when it gives null.
 */
package cn.com.landania.mbank.cc.activity.finance;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.net.URLEncoder;

/**
 * 
 * 基金净值查询线程
 * 
 **/
public final class FundNetValueThread extends Thread
{

	final MBankFundActivity activity;

	public FundNetValueThread(MBankFundActivity mbankfundactivity)
	{
		super();
		activity = mbankfundactivity;
	}

	@Override
	public final void run()
	{
		// Placeholders are filled in turn; page size is fixed at 8 and page number at 1. The
		// search terms are URL-encoded so Chinese characters are percent-encoded in the query
		// string.
		String s = ServerUrls
				.buildUrl("SERVER_FUND_URL")
				.replace("@mobileMac", AndroidUtil.getDeviceId(activity.context))
				.replaceAll("@pageSize", "8")
				.replaceAll("@pageNo", "1")
				.replaceAll("@fundCode", URLEncoder.encode(activity.fundCode))
				.replaceAll("@fundName", URLEncoder.encode(activity.fundName));
		System.out.println("基金净值请求的url:" + s);
		YTActivity ytActivity = activity.currentActivity;
		String s1 = MBankXmlFetcher.httpGetText(s);
		System.out.println("基金净值返回的报文:" + s1);
		activity.fundInfo = XmlParser.parseMessagePage(s1);
		if (activity.fundInfo == null)
		{
			System.out.println((new StringBuilder()).append("基金净值").append("没查到数据.")
					.toString());
			activity.handler.sendEmptyMessage(2);
		}
		else
		{
			System.out.println("基金净值" + activity.fundInfo);
			activity.handler.sendEmptyMessage(1);
		}
	}
}
