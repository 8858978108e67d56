/*
 * Loads marketing messages for the main view. onPreExecute starts the view's animation.
 * doInBackground builds the marketing_queryUrl address with the device id in place of @mobileMac,
 * fetches it as plain text, parses the messages, and passes a non-empty list to configPushMessage
 * on the worker thread. onPostExecute stops the animation and sets needRefresh, which
 * AdRotateRunnable checks before advancing the ad page.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.AsyncTask;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.List;

/**
 * 获取最新营销信息
 */
final class MarketingLoadTask extends AsyncTask<Void, Void, List<String>> {
	final MBankMainView view;

	MarketingLoadTask(MBankMainView view) {
		this.view = view;
	}

	@Override
	protected List<String> doInBackground(Void[] params) {
		List<String> msgList;
		String result;

		final String url = ServerUrls.buildUrl("marketing_queryUrl").replace(
				"@mobileMac",
				AndroidUtil.getDeviceId(view.currentActivity.getApplicationContext()));
		result = MBankXmlFetcher.httpGetPlainText(url);

		msgList = XmlParser.parseBankMessages(result);
		if (msgList.size() > 0) {
			this.view.configPushMessage(msgList);
		}

		return msgList;
	}

	@Override
	protected void onPreExecute() {
		this.view.startAnimation();
	}

	@Override
	protected void onPostExecute(List<String> msgList) {
		this.view.stopAnimation();
		// needRefresh is set even when no messages came back.
		this.view.needRefresh = true;
	}

}
