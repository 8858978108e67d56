/*
 * Fetches the safety-announcement text for HazardHintActivityFirst off the main thread and reports
 * the outcome through the activity's handler, which HazardHintFirstHandler processes. The parsed
 * text is written to activity.hintContent before any message is sent, so the handler can read it
 * when message 1 arrives. Non-blank text produces message 1, and anything else produces message 2.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.AndroidUtil;

import org.apache.commons.lang.StringUtils;

/**
 * <pre>
 * 
 * 加载提示内容的线程。
 * </pre>
 */

public final class HazardHintFirstLoadThread extends Thread {

	final HazardHintActivityFirst activity;


	/**
	 * <pre>
	 * 构造函数。
	 * </pre>
	 * 
	 * @param activity
	 */
	public HazardHintFirstLoadThread(HazardHintActivityFirst activity) {
		this.activity = activity;
	}


	@Override
	public final void run() {
		try {
			// The @mobileMac placeholder in the configured announcement URL is replaced with the
			// device id.
			String url = ServerUrls.buildUrl("SERVER_SAFTY_ACCOUNCE_URL").replace("@mobileMac", AndroidUtil.getDeviceId((Context) activity.currentActivity));
			AppLog.info("HazardHintActivity---", "" + url);
			String response = MBankXmlFetcher.httpGetText(url);
			activity.hintContent = XmlParser.parseContent(response);
            if (StringUtils.isBlank(activity.hintContent)) {
            	AppLog.error(activity.logTag, "");
            	activity.handler.sendEmptyMessage(2);
            } else if (StringUtils.isNotBlank(activity.hintContent)) {
            	activity.handler.sendEmptyMessage(1);
            } else {
            	activity.handler.sendEmptyMessage(2);
            }
		} catch (Exception e) {
			// A failure while building the URL, fetching or parsing is also reported as message 2,
			// so the handler is not left waiting.
			activity.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}
