/*
 * Fetches the city list on a background thread, saves it as infoCity in preferences, and opens the
 * city selection screen for a result with request code 100. The activity's handler then gets
 * message 2 to close the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 加载城市线程
 */
final class CityFetchThread extends Thread
{
    final HuiLifeActivity activity;

    CityFetchThread(HuiLifeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        String xmldata = "";
        // The request address comes from the Hui_life_city_URL entry with @mobileMac replaced by
        // the device id.
        String url = ServerUrls.buildUrl("Hui_life_city_URL").replace("@mobileMac", AndroidUtil.getDeviceId(activity.context.getApplicationContext()));
        xmldata = MBankXmlFetcher.httpGetPlainText(url);
        // An empty response saves nothing and opens no screen, but the loading indicator is still
        // closed.
        if (!xmldata.equals("")) {
            SharedPreferences.Editor  editor= activity.preferences.edit();
            editor.putString("infoCity", xmldata);
            editor.commit();
            Intent intent2 = new Intent();
            intent2.putExtra("addressvalue", activity.cityName);
            intent2.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.HuiLifeCitySelectActivity");
            activity.startActivityForResult(intent2, 100);
            activity.overridePendingTransition(0, 0);

        }
        // Sent on success and on an empty response alike, so the indicator shown by
        // CityClickListener always closes.
        activity.handler.sendEmptyMessage(2);

    }
}
