/*
 * Fetches the marketing detail data on a background thread, saves the parsed city data and its
 * update time in preferences, and tells the activity's handler the result. Message 1 means the
 * data was saved and the menu can load; message 2 only closes the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import org.json.JSONException;

/**
 * 加载营销图标
 */
final class DetailFetchThread extends Thread {
    final HuiLifeActivity activity;

    DetailFetchThread(HuiLifeActivity huilifeactivity) {
        activity = huilifeactivity;
    }

    @Override
    public final void run() {
        // The request address comes from Hui_life_detail_URL with @mobileMac replaced by the
        // device id.
        String xmlDetail = ServerUrls.buildUrl("Hui_life_detail_URL").replace("@mobileMac", AndroidUtil.getDeviceId(activity.context));

        SharedPreferences.Editor editor = activity.preferences.edit();
        AppLog.d(activity.TAG, "" + xmlDetail);
        xmlDetail = MBankXmlFetcher.httpGetPlainText(xmlDetail);
        AppLog.d(activity.TAG, "xml:" + xmlDetail);
        // A response without "status" is treated as a failure and stops the thread at once.
        if (!xmlDetail.contains("status")) {
            activity.handler.sendEmptyMessage(2);
            return;
        }
        try {
            if (xmlDetail != null && !xmlDetail.equals("")) {
                // Stored on the activity before the preferences are written, so the handler's case
                // 1 sees a non-null value.
                activity.selectedCity = XmlParser.parseCitysJson(xmlDetail);
                String updateTime = XmlParser.parseUpdateTime(xmlDetail);
                // A missing update time is saved as an empty string, so an earlier value does not
                // survive.
                if (updateTime != null && !updateTime.equals("")) {
                    editor.putString("updateTime", updateTime);
                } else {
                    editor.putString("updateTime", "");
                }
                editor.putString("infoList", activity.selectedCity);
                editor.commit();
                // Returning here keeps the failure message below from also being sent.
                activity.handler.sendEmptyMessage(1);
                return;
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        // Reached when parsing throws, so the indicator is still closed.
        activity.handler.sendEmptyMessage(2);
    }
}
