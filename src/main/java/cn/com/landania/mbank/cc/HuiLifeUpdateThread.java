/*
 * Checks in the background whether Hui life data needs an update. It sends the device id and the
 * stored "updateTime" to the "Hui_life_update" URL, parses the status field from the reply and
 * saves it as "status" in the "HuiLifeActivity" preferences.
 */
package cn.com.landania.mbank.cc;

import android.content.SharedPreferences;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class HuiLifeUpdateThread extends Thread {
    final MainActivity activity;

    HuiLifeUpdateThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = activity.activity.getSharedPreferences("HuiLifeActivity", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // This fixed timestamp is sent when no update time has been stored.
        String updateTime = prefs.getString("updateTime", "20130809");
        AppLog.debug("MainActivity", "惠生活更新时间 updateTime:" + updateTime);
        String template = ServerUrls.buildUrl(
                "Hui_life_update");

        String deviceId = AndroidUtil.getDeviceId(activity.activity);
        String url = template.replace("@mobileMac", deviceId).replace("@time", updateTime);
        AppLog.debug("MainActivity", "详细信息url:" + url);
        String response = MBankXmlFetcher.httpGetPlainText(url);
        // An empty reply leaves status null, and storing null through SharedPreferences.Editor
        // removes the "status" key.
        String status = null;
        if (!response.equals("")) {
            status = XmlParser.parseHolidayStatus(response);
        }

        AppLog.debug("MainActivity", "惠生活是否需要更新：" + status);
        editor.putString("status", status);
        editor.commit();
    }
}
