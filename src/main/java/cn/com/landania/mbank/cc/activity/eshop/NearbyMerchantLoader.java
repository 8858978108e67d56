/*
 * Loads merchants near the device on a background thread. It reads the current location into the
 * activity and fills the distance-search URL template with the range, type filters, page and
 * coordinates. It parses the reply into activity.mItems and signals cityHandler with 1, 2 or 3 in
 * the same way as MerchantQueryLoader. A latitude of exactly 0 is treated as no position and is
 * reported to mainHandler instead.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Context;
import android.location.Location;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.AppConfig;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.LocationHelper;

final class NearbyMerchantLoader extends Thread
{
    private final EshopMerchantListActivity activity;

    NearbyMerchantLoader(
        EshopMerchantListActivity eshopmerchantlistactivity)
      {
      	this.activity = eshopmerchantlistactivity;
      }

	public final void run()
	{

		Location location = LocationHelper.getInstance()
				.getLocation(this.activity.getApplicationContext());
		// Coordinates are kept as float on the activity, so the URL carries float digits.
		this.activity.latitude = ((float) location.getLatitude());
		this.activity.longitude = ((float) location.getLongitude());

		AppLog.debug(this.activity.logTag, " jingweidu:"
				+ this.activity.latitude + "  " + this.activity.longitude);
		if (this.activity.latitude == 0.0D)
		{
		    this.activity.mainHandler.sendEmptyMessage(2);
		} else {
			String queryUrl = ServerUrls.buildUrl("ESHOP_MERCHANT_jingwei_URL");
			queryUrl = queryUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) this.activity.currentActivity));

			// Unlike MerchantQueryLoader, this reads the page number from the activity when the
			// thread runs rather than capturing it at construction.
			queryUrl = queryUrl.replace("@pageNo", String.valueOf(this.activity.pageNo));
			queryUrl = queryUrl.replace("@pageSize", "8");
			queryUrl = queryUrl.replace("@range", this.activity.merchRange);

			queryUrl = queryUrl.replace("@merchType", this.activity.merchantTypeFilter);
			queryUrl = queryUrl.replace("@Type2", this.activity.subTypeId);

			// posX takes the longitude and posY the latitude.
			queryUrl = queryUrl.replace("@posX", String.valueOf(this.activity.longitude));
			queryUrl = queryUrl.replace("@posY", String.valueOf(this.activity.latitude));

			AppLog.info(this.activity.logTag, "==按照距离查找商户的请求url:" + queryUrl);
			String xmlResult = MBankXmlFetcher.httpGetText(queryUrl);
			// A null or empty reply is reported as 2 without parsing.
			if ((xmlResult == null) || (xmlResult.equals("")))
			{
			    this.activity.cityHandler.sendEmptyMessage(2);
			}
			else
			{
			    this.activity.mItems = XmlParser.parseShopList(xmlResult);
			    if (AppConfig.getStatus().equals("0")) {
			        this.activity.cityHandler.sendEmptyMessage(3);
			    } else if (this.activity.mItems == null) {
			    	this.activity.cityHandler.sendEmptyMessage(2);
			    } else {
			    	this.activity.cityHandler.sendEmptyMessage(1);
			    }
			}
		}
	}
}
