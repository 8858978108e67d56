/*
 * Requests login info in the background from the "loadInfo" URL with the device id, appId and
 * devType. The raw reply is stored in activity.pendingMessage, and message 1 is posted to
 * activity.clearTask only when the reply is not blank.
 */
package cn.com.landania.mbank.cc;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.AndroidUtil;

import org.apache.commons.lang.StringUtils;

final class LoginInfoLoader extends Thread {
    final MainActivity activity;

    LoginInfoLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String url = ServerUrls
                .buildUrl("loadInfo");

        url = url.replace("@mobileMac", AndroidUtil.getDeviceId(activity.activity)).replace("@appId", "4").replace(
                "@devType", "03");
        // When checkUpdate is false the URL is rebuilt with appId "2" instead of "4"; devType
        // stays "03".
        if (!ConfigConstants.checkUpdate) {
            String template = ServerUrls.buildUrl("loadInfo");
            String deviceId = AndroidUtil.getDeviceId(activity.activity);
            url = template.replace("@mobileMac", deviceId).replace("@appId", "2").replace("@devType", "03");

        }

        AppLog.debug("MainActivity", "登录界面:content" + url);
        // pendingMessage is assigned before the message is sent so the receiver can read it. A
        // blank reply posts nothing.
        activity.pendingMessage = MBankXmlFetcher.httpGetPlainText(url);
        if (StringUtils.isNotBlank(activity.pendingMessage)) {
            activity.clearTask.sendEmptyMessage(1);
        }
    }
}
