/*
 * Background thread that posts params to a URL, stores the raw reply in requestUrl and then sends
 * code 20 to loadingHandler.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;

final class MessageFetchThread extends Thread {
	MessageFetchThread(YTActivity activity, String url,String params) {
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
		// The field is written before the message is sent because the handler reads it when code
		// 20 arrives.
		this.activity.requestUrl = MBankXmlFetcher
				.postTransId(urlString, this.params);
		AppLog.debug(this.activity.logTag,
				"messageJSON:" + this.activity.requestUrl);
		activity.loadingHandler
				.sendEmptyMessage(20);
	}
}
