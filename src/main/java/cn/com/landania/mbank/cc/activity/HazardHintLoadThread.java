/*
 * Fetches the safety-announcement text for HazardHintActivity on a background thread and reports
 * the result through the activity's handler, which HazardHintHandler processes. The URL is built
 * from a server key with the device id substituted, and the XML reply is parsed into
 * activity.hintContent before the handler is told.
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
 * 加载提示内容的线程。
 * 
 *
 */

public final class HazardHintLoadThread extends Thread {

	final HazardHintActivity activity;


	/**
	 * <pre>
	 * 构造函数。
	 * </pre>
	 * 
	 * @param activity
	 */
	public HazardHintLoadThread(HazardHintActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void run() {
		try {
			String url = ServerUrls.buildUrl("SERVER_SAFTY_ACCOUNCE_URL").replace("@mobileMac", AndroidUtil.getDeviceId((Context) activity.currentActivity));
			AppLog.info("HazardHintActivity---", "" + url);
			String response = MBankXmlFetcher.httpGetText(url);
			activity.hintContent = XmlParser.parseContent(response);
            // isBlank treats null, empty and whitespace-only text alike, so each of these becomes
            // message 2 and the handler shows its fallback resource text.
            if (StringUtils.isBlank(activity.hintContent)) {
            	AppLog.error(activity.className, "");
            	activity.handler.sendEmptyMessage(2);
            } else if (activity.hintContent != null) {
            	activity.handler.sendEmptyMessage(1);
            } else {
            	activity.handler.sendEmptyMessage(2);
            }
		} catch (Exception e) {
			// Exceptions from the URL, the request or parsing are also sent as message 2.
			activity.handler.sendEmptyMessage(2);
			e.printStackTrace();
		}
	}

}
