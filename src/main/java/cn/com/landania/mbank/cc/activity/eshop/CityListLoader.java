/*
 * Fetches the merchant city list on a background thread and reports to the activity's
 * updateHandler. It sends message 1 when at least one city was parsed. It sends message 2 when
 * parsing gave null or an empty list, or when any exception was thrown. The parsed result is
 * stored in activity.cityList before the message is sent.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class CityListLoader extends Thread
{
    private final EshopMerchantListActivity activity;

    CityListLoader(EshopMerchantListActivity eshopmerchantlistactivity)
    {
    	this.activity = eshopmerchantlistactivity;
    }

	public final void run()
	{
		try
		{
			String queryUrl = ServerUrls.buildUrl("ESHOP_CITIES_URL");
			// The @mobileMac placeholder in the URL template is filled with the device id.
			queryUrl = queryUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) this.activity.currentActivity));
			AppLog.info(this.activity.logTag, "请求的url:" + queryUrl);
			String xmlResult = MBankXmlFetcher.httpGetText(queryUrl);
			this.activity.cityList = XmlParser.parseMerchCities(xmlResult);
			if (this.activity.cityList == null)
			{
			    this.activity.updateHandler.sendEmptyMessage(2);
			    AppLog.error(this.activity.logTag, "加载资费标准数据失败!");
			}
			else if ((this.activity.cityList != null) && (this.activity.cityList.size() > 0)) {
			    this.activity.updateHandler.sendEmptyMessage(1);
			} else {
				this.activity.updateHandler.sendEmptyMessage(2);
				AppLog.error(this.activity.logTag, "加载资费标准数据失败!");
			}
		}
		catch (Exception e)
		{
			this.activity.updateHandler.sendEmptyMessage(2);
			AppLog.logException(this.activity.logTag, "加载失败。", e);
		}
	}
}
