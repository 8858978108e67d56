/*
 * Downloads and saves the city list, parses it into the activity's cityList, and records in the
 * app state the id and code of the entry whose name equals the activity's current cityName.
 * Nothing is saved or changed unless the response contains "status".
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

final class CityListFetchThread extends Thread {
    final HuiLifeActivity activity;

    CityListFetchThread(HuiLifeActivity huilifeactivity) {
        activity = huilifeactivity;
    }

    @Override
    public final void run() {

        String cityId = null;
        String cityCode = null;
        String str1 = ServerUrls.buildUrl("Hui_life_city_URL").replace("@mobileMac", AndroidUtil.getDeviceId(activity.context.getApplicationContext()));
        AppLog.d(activity.TAG, "" + str1);
        String infoCity = MBankXmlFetcher.httpGetPlainText(str1);
        // A response without "status" leaves preferences, cityList and the app state unchanged.
        if (infoCity.contains("status")) {
            if (infoCity != null && !infoCity.equals("")) {
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putString("infoCity", infoCity);
                editor.commit();
                activity.cityList = XmlParser.parseCityList(infoCity);
            }
            try {
                // The selected id and code are written on every pass, so after the loop they hold
                // the last matching entry, e.g. matches at 2 and 5 give entry 5's values and no
                // match gives null.
                for (int i = 0; i < activity.cityList.size(); i++) {
                    if (activity.cityList != null) {
                        if (activity.cityName.equals(((CityEntry) activity.cityList.get(i)).getCityName())) {
                            cityId = ((CityEntry) activity.cityList.get(i)).getCityId();
                            cityCode = ((CityEntry) activity.cityList.get(i)).getCityCode();
                        }
                        activity.appState.setSelectedCityId(cityId);
                        activity.appState.setSelectedCityCode(cityCode);
                    }
                }
            } catch (Exception e) {
                // Failures here, such as a null cityList or cityName, are printed and the app
                // state keeps what was last written.
                e.printStackTrace();
            }
        }
    }
}
