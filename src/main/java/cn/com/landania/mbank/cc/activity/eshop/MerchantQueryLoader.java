/*
 * Queries one page of merchants on a background thread and reports through cityHandler. The
 * constructor captures the page and the filters as strings. run fills a server URL template with
 * them and the device id, then parses the reply into activity.mItems. It sends 1 on success, 3
 * when the status reads "0", and 2 on an empty reply, a null parse or any exception.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.AppConfig;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class MerchantQueryLoader extends Thread
{
    private final EshopMerchantListActivity activity;
    String          merchName,merchType,city,pageNo,type2;

    public MerchantQueryLoader(
        EshopMerchantListActivity eshopmerchantlistactivity, int pageNo, String city, String merchName,
      String merchType, String type2)
    {
    	this.activity = eshopmerchantlistactivity;
    	// The page is stored as text for URL substitution, e.g. page 2 becomes "2".
    	this.pageNo = ("" + pageNo);
      this.city = city;
      this.merchName =  merchName;
      this.merchType = merchType;
      this.type2 = type2;
    }

  public final void run()
  {
    try
    {
    	String queryUrl = ServerUrls.buildUrl("ESHOP_MERCHANT_URL");
    	queryUrl = queryUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) this.activity.currentActivity));

    	queryUrl = queryUrl.replace("@pageNo", this.pageNo);
    	// Page size is fixed at 8 for every query.
    	queryUrl = queryUrl.replace("@pageSize", "8");
    	queryUrl = queryUrl.replace("@city", this.city);

    	queryUrl = queryUrl.replace("@merchName", this.merchName);
    	queryUrl = queryUrl.replace("@merchType", this.merchType);
      queryUrl = queryUrl.replace("@Type2", this.type2);

      // In search mode the URL is rebuilt from the search template, which takes only the device
      // id, page, page size and name, so the city and type values are dropped.
      if ("QUERY".equals(this.activity.whereFlag))
      {
    	  queryUrl = ServerUrls.buildUrl("ESHOP_MERCHANT_search");
    	  queryUrl = queryUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) this.activity.currentActivity));

    	  queryUrl = queryUrl.replace("@pageNo", this.pageNo);
    	  queryUrl = queryUrl.replace("@pageSize", "8");
    	  queryUrl = queryUrl.replace("@merchName", this.merchName);
      }
      AppLog.info(this.activity.logTag, "1请求的url:" + queryUrl);
      String xt = MBankXmlFetcher.httpGetText(queryUrl);
      if (xt.equals("")) {
        this.activity.cityHandler.sendEmptyMessage(2);
      } else {
        this.activity.mItems = XmlParser.parseShopList(xt);
        AppLog.debug(this.activity.logTag, "status:" + AppConfig.getStatus());
        // The status check comes before the null check, so status "0" reports 3 even when items
        // were parsed.
        if (AppConfig.getStatus().equals("0")) {
          this.activity.cityHandler.sendEmptyMessage(3);
        } else if (this.activity.mItems == null) {
        	this.activity.cityHandler.sendEmptyMessage(2);
        } else {
        	this.activity.cityHandler.sendEmptyMessage(1);
        }
      }
    }
    catch (Exception e)
    {
    	this.activity.cityHandler.sendEmptyMessage(2);
    }
  }
}
