/*
 * Handles message 20, which ChoujiangUrlThread sends after it stores the server reply in the
 * bridge's messageJSON. The handler reads the reply's "URL", registers it in
 * ServerUrls.externalUrls as "choujiang_loadpage", resolves that key and loads the result in
 * webkitView.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.support.DialogUtil;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  处理后台线程返回的页面地址
 */

class ChoujiangPageHandler extends Handler {
	ChoujiangPageHandler(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void handleMessage(Message msg) {
    	String messageStr; // messageJSON
    	switch (msg.what) {
		case 20:
			messageStr = outer.messageJSON;
			// An empty or null reply shows a fixed dialog instead. A reply that is not JSON or has
			// no "URL" is only logged.
			if(StringUtils.isNotEmpty(messageStr)){
				try {
					JSONObject messageJSON = new JSONObject(messageStr);
					messageStr = messageJSON.getString("URL");
					ServerUrls.externalUrls.put("choujiang_loadpage", messageStr);
					String url = ServerUrls.resolveUrl("choujiang_loadpage");
					outer.webkitView.loadUrl(url,"");
				} catch (JSONException e) {
					AppLog.logException(outer.tag, e);
				}
			}else{
				DialogUtil.showMessage((Context)outer.act, "\u83b7\u53d6\u6570\u636e\u5931\u8d25!");
			}
			break;
		}
		// This runs after the switch, so loading is cancelled for every message, including what
		// values other than 20.
		outer.act.cancelLoading();
    }

    private final SysClientJsImpl outer;
}
