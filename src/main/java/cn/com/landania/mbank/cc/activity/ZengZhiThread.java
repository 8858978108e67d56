/*
 * Background thread that posts the JSON params with session cookies and parses the JSON reply. On
 * STATUS "1" it opens the home action with a URL built from the reply's URL and carInfo. Results
 * go to the activity's handler as codes: 21 for an empty reply or any other status, 25 for
 * unparseable JSON, and 20, then 16 when finishAfter is set, after a launch. timeoutMessage holds
 * the text a code 21 will show.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ZengZhiThread extends Thread {
	ZengZhiThread(YTActivity activity, String url, JSONObject params, String urlKey, boolean finishAfter) {
		this.activity=activity;
		this.url=url;
		this.params=params;
		this.urlKey=urlKey;
		this.finishAfter=finishAfter;
	}
	final YTActivity activity;
	final String url;
	final JSONObject params;
	final String urlKey;
	final boolean finishAfter;
	@Override
	public final void run() {
		String urlString = this.url;
		final String retString = MBankXmlFetcher.httpPostWithCookies(urlString,
				params.toString());
		if (ExtendedStringUtils.isEmpty(retString)) {
			// An empty reply carries no MSG, so a network-failure text is set here for the code 21
			// handler.
			this.activity.timeoutMessage = "无法链接互联网，请检查您的网络设置！";
			this.activity.handler
					.sendEmptyMessage(21);
		} else {
			try {
				JSONObject json = new JSONObject(retString);
				if (json.has("MSG"))
					this.activity.timeoutMessage = json.getString("MSG");
				String STATUS = json.has("STATUS") ? json.getString("STATUS")
						: "";
				if (STATUS.equals("1")) {
					String carDetailUrl = json.has("URL") ? json
							.getString("URL") : "";
					// carInfo is read with getString, so a success reply without it throws and
					// ends in code 25. A missing URL, by contrast, becomes an empty string.
					String encrptStr = json.getString("carInfo");
					ConfigConstants.carDetailUrl = carDetailUrl;
					String finalDetailUrl;
					// For zengZhiServer_url, the stored carDetailUrl drops /hes outside
					// production, but finalDetailUrl is built from the unmodified reply URL and
					// carries encryptStr. For example, a/b?x=1 with carInfo E gives
					// a/b?x=1&encryptStr=E. Any other key appends carInfo instead.
					if (this.urlKey.equals("zengZhiServer_url")) {
						if (!ConfigConstants.isProduction
								&& carDetailUrl.contains("/hes"))
							ConfigConstants.carDetailUrl = carDetailUrl
									.replace("/hes", "");
						else {
							ConfigConstants.carDetailUrl = carDetailUrl;
						}
						finalDetailUrl = carDetailUrl.contains("?") ? carDetailUrl
								+ "&encryptStr=" + encrptStr
								: carDetailUrl + "?encryptStr=" + encrptStr;
					} else {
						finalDetailUrl = carDetailUrl.contains("?") ? carDetailUrl
								+ "&carInfo=" + encrptStr
								: carDetailUrl + "?carInfo=" + encrptStr;
					}
					ServerUrls.externalUrls.put("carZengZhiServer", finalDetailUrl);
					Bundle bundle = new Bundle();
					bundle.putString("action_url", null);
					bundle.putString("load_url", "carZengZhiServer");
					bundle.putBoolean("isNotShowTitle", true);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					intent.setAction("cn.com.landania.mbank.cc.action.home");
					this.activity.currentActivity
							.startActivity(intent);
					this.activity.currentActivity
							.overridePendingTransition(0, 0);
					// Both codes are sent after startActivity, so the new screen has already been
					// requested when the handler reacts.
					this.activity.handler
							.sendEmptyMessage(20);
					if (this.finishAfter)
						this.activity.handler
								.sendEmptyMessage(16);
				} else {
					this.activity.handler
							.sendEmptyMessage(21);
				}
			} catch (JSONException e) {
				AppLog.error(this.activity.logTag, e.getMessage(), e);
				this.activity.handler
						.sendEmptyMessage(25);
			}
		}
	}
}
