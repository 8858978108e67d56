/*
 * Background thread that posts params with session cookies and turns the JSON reply into a web
 * page launch. An empty reply sends code 21 to addMenuHandler. Otherwise code 1 is sent first to
 * drop the loading indicator, and then the reply is parsed. On STATUS "1" a URL is built and
 * stored under cradit_CommonUrl, and the web activity is started with that key as load_url. Any
 * other status, or a parse error, sends code 21.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.addmenu.AddMenuActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class CreditUrlThread extends Thread {
	CreditUrlThread(YTActivity activity, String url, String params) {
		this.activity=activity;
		this.url=url;
		this.params=params;
	}
	final YTActivity activity;
	final String url;
	final String params;
	@Override
	public final void run() {
		String urlString=this.url;
		final String retString = MBankXmlFetcher.httpPostWithCookies(urlString,
				this.params);
		if (ExtendedStringUtils.isEmpty(retString)) {
			this.activity.addMenuHandler
					.sendEmptyMessage(21);
		} else {
			this.activity.addMenuHandler
					.sendEmptyMessage(1);
			try {
				JSONObject json = new JSONObject(retString);
				if (json.has("MSG"))
					this.activity.timeoutMessage = json.getString("MSG");
				// A missing STATUS becomes an empty string and so takes the failure branch. A
				// missing carInfo yields empty query values instead of an error.
				String STATUS = json.has("STATUS") ? json.getString("STATUS")
						: "";
				String carInfo = json.has("carInfo") ? json
						.getString("carInfo") : "";
				if (STATUS.equals("1")) {
					// URL is read with getString, so a success reply without it throws
					// JSONException and ends in code 21.
					String cradItUrl = json.getString("URL");
					String finalCradItUrl;
					if (cradItUrl.contains("?")) {
						finalCradItUrl = cradItUrl + "&encryptStr=" + carInfo;
					} else {
						finalCradItUrl = cradItUrl + "?encryptStr=" + carInfo;
					}
					// The first append always leaves a '?' in the string, so carInfo is joined
					// with '&'. For example, URL a/b and carInfo X give
					// a/b?encryptStr=X&carInfo=X.
					if (finalCradItUrl.contains("?")) {
						finalCradItUrl = finalCradItUrl + "&carInfo="
								+ carInfo;
					} else {
						finalCradItUrl = finalCradItUrl + "?carInfo="
								+ carInfo;
					}
					ServerUrls.externalUrls.put("cradit_CommonUrl", finalCradItUrl);
					Bundle bundle = new Bundle();
					bundle.putString("action_url", null);
					bundle.putString("load_url", "cradit_CommonUrl");
					bundle.putBoolean("isNotShowTitle", true);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					intent.setAction("cn.com.landania.mbank.cc.activity.account.WebActivityWithoutBottom");
					this.activity.currentActivity
							.startActivity(intent);
					this.activity.currentActivity
							.overridePendingTransition(0, 0);
					// Only the add-menu screen is closed after the launch; other callers stay
					// beneath the web page.
					if (this.activity.currentActivity instanceof AddMenuActivity)
						this.activity.currentActivity.finish();
				} else {
					this.activity.addMenuHandler
							.sendEmptyMessage(21);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.addMenuHandler
						.sendEmptyMessage(21);
			}
		}
	}
}
