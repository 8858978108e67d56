/*
 * Fetches loan rates on a background thread, parses them into activity.rateInfo and tells
 * LoanRateHandler the outcome. It sends message 1 when parsing returns a result and message 2 when
 * it returns null.
 */
package cn.com.landania.mbank.cc.activity.finance;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 
 *贷款利率查询线程
 */
public final class LoanRateThread extends Thread
{

	final FinanceLoanRateActivity activity;

	public LoanRateThread(FinanceLoanRateActivity financeloanrateactivity)
	{
		super();
		activity = financeloanrateactivity;
	}
	
	@Override
	public final void run()
	{
		// The static rateTypeCode from FinanceLoanRateActivity fills the @pageSize placeholder,
		// and only the first @pageNo is replaced with 1.
		String s = ServerUrls
				.buildUrl("SERVER_LOAN_RATE_URL")
				.replace("@mobileMac",
						AndroidUtil.getDeviceId(activity.context))
				.replaceAll("@pageSize",
						FinanceLoanRateActivity.rateTypeCode).replaceFirst(
						"@pageNo", "1");
		AppLog.log(activity.className, "贷款利率" + "请求的url:"
				+ s);
		YTActivity ytActivity = activity.currentActivity;
		String s1 = MBankXmlFetcher.httpGetText(s);
		AppLog.log(activity.className, "贷款利率"
				+ "返回的报文:" + s1);
		activity.rateInfo = XmlParser.parseRateList(s1);
		if (activity.rateInfo == null)
			activity.handler.sendEmptyMessage(2);
		else
		{
			AppLog.log(activity.className, "贷款利率" + activity.rateInfo);
			activity.handler.sendEmptyMessage(1);
		}
	}
}
