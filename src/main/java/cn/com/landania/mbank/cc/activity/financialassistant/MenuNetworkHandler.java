/*
 * Shows network errors posted by RateUpdateThread: what 2 means the network check failed, what 3
 * means the rate request failed, and any other code shows nothing. Every message, whatever its
 * code, ends with a call to the activity's refreshRates; messages are handled on the thread whose
 * looper the handler was created with.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class MenuNetworkHandler extends Handler{
	final AssistantMenuActivity activity;
	MenuNetworkHandler(AssistantMenuActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
        case 2:
            AppLog.info(activity.tag, "无法链接互联网，请检查您的网络设置！");
            DialogUtil.showMessage(activity.context, "无法链接互联网，请检查您的网络设置！");
            break;
        case 3: 
        	AppLog.info(activity.tag, "无法链接互联网，请检查您的网络设置！");
        	DialogUtil.showMessage(activity.context, "联网更新利率失败!");
            break;
        default:
            break;
        }
    	activity.refreshRates();
    }
}
