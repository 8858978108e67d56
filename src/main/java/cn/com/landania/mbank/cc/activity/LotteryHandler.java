/*
 * Handles code 20 once a request has stored its JSON reply in requestUrl. The reply's URL is
 * registered as choujiang_loadpage in ServerUrls.externalUrls, resolved back through ServerUrls
 * and loaded into the web view. An empty reply shows a data-fetch failure dialog instead.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

//抽奖
final class LotteryHandler extends Handler {
	LotteryHandler(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 20:
			if (StringUtils.isNotEmpty(this.activity.requestUrl)) {
				try {
					JSONObject mJson = new JSONObject(
							this.activity.requestUrl);
					// getString throws when URL is absent, so such a reply is only logged and
					// nothing loads.
					String lotteryUrl = mJson.getString("URL");
					ServerUrls.externalUrls.put("choujiang_loadpage", lotteryUrl);
					String url=ServerUrls.resolveUrl("choujiang_loadpage");
					this.activity.webView.loadUrl(url, "");
				} catch (JSONException e) {
					AppLog.error(this.activity.logTag, e);
				}
			} else
				DialogUtil.showMessage(
						(Context) this.activity.currentActivity, "获取数据失败!");
			break;
		}
		// This call sits outside the switch, so the loading indicator is cancelled for every
		// message code, including unknown ones.
		this.activity.currentActivity.cancelLoading();
	}
}
