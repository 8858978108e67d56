/*
 * Parses the event JSON, reading "type" with default 0 and "url" with default "-1", then prefixes
 * the url with ConfigConstants.ccServerUrl.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.brinevik.mbank.common.ConfigConstants;

import org.json.JSONObject;

/**
 * 解析事件参数并拼接服务器地址
 */
class ClientEventRunnable implements Runnable {
	
	ClientEventRunnable( SysClientJsImpl jsImpl, String s) {
		outer = jsImpl;
		evtStr = s;
	}

	public void run() {
		try {
			JSONObject json = new JSONObject(evtStr);
			json.optInt("type", 0);
			String url = json.optString("url", "-1");
			url = ConfigConstants.ccServerUrl + url;
		} catch (Exception e) {
			// Text that is not valid JSON is only printed.
			e.printStackTrace();
		}
	}

	private final SysClientJsImpl outer;
	private final String evtStr;
}
