/*
 * Loads the user's saved merchants on a background thread. It splits the saved id string, posts
 * the ids as a JSON body, parses the reply into activity.mItems and signals cityHandler. It sends
 * 1 on a parsed list, 3 when parsing returns null, and 2 on a non-200 status or any exception. The
 * request, the response and the intermediate JSON are all kept in activity fields.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

final class CollectMerchantLoader extends Thread
{
    private final EshopMerchantListActivity activity;

    CollectMerchantLoader(
        EshopMerchantListActivity eshopmerchantlistactivity)
      {
      	this.activity = eshopmerchantlistactivity;
      }

	public final void run()
	{
		this.activity.shareMerchantText = this.activity.collectPrefs.getString("shareMerchan", "first");
		// Ids are joined by '-', e.g. "101-205" becomes ["101","205"] and the body then carries
		// pageSize 2.
		this.activity.cityNames = this.activity.shareMerchantText.split("-");
		int merchLength = this.activity.cityNames.length;
		try
		{
			this.activity.responseArray = new JSONArray();
			for (int i = 0; i <= merchLength - 1; i++) {
			  this.activity.responseArray.put(i, this.activity.cityNames[i]);
			}
			// The displayed items are cleared before the request, so earlier results are gone
			// whatever the outcome.
			this.activity.merchantItems.clear();

			this.activity.responseJson = new JSONObject();
			// The request always asks for page 1 with a page size equal to the id count, so all
			// saved ids are requested in a single page.
			this.activity.responseJson.put("pageNo", 1);
			this.activity.responseJson.put("pageSize", this.activity.responseArray.length());

			this.activity.responseJson.put("merchId", this.activity.responseArray);
			AppLog.debug(this.activity.logTag, "收藏jsonObject:" + this.activity.responseJson);
			String queryUrl = ServerUrls.buildUrl("ESHOP_MERCHANT_COLLECT_URL");
			queryUrl = queryUrl.replace("@mobileMac", AndroidUtil.getDeviceId((Context) this.activity.currentActivity));

			AppLog.debug(this.activity.logTag, "收藏 url:" + queryUrl);
			this.activity.postRequest = new HttpPost(queryUrl);
			StringEntity s = new StringEntity(this.activity.responseJson.toString(), "UTF-8");
			this.activity.postRequest.setEntity(s);
			this.activity.httpResponse = NetUtil.getHttpClient().execute(this.activity.postRequest);
			// Only status 200 is parsed; any other status is reported as message 2 without reading
			// the body.
			if (this.activity.httpResponse.getStatusLine().getStatusCode() == 200)
			{
			    this.activity.pantoUrlTemp = EntityUtils.toString(this.activity.httpResponse.getEntity());
			    AppLog.debug("tag", "返回的JSON str:" + this.activity.pantoUrlTemp);
			    this.activity.mItems = XmlParser.parseShopList(this.activity.pantoUrlTemp);
			    if (this.activity.mItems == null) {
			        this.activity.cityHandler.sendEmptyMessage(3);
			    } else {
			    	this.activity.cityHandler.sendEmptyMessage(1);
			    }
			}
			else
			{
				this.activity.cityHandler.sendEmptyMessage(2);
			}
		}
		catch (Exception e)
		{
			this.activity.cityHandler.sendEmptyMessage(2);
		}
	}
}
