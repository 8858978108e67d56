/*
 * Runs on the UI side of the marketing screen and reacts to messages from the fetch threads.
 * Message 20, sent after location lookup, decides from cached preferences and the activity's
 * status whether to reuse saved city data or start fresh fetches. Message 1 updates the title bar
 * and starts MenuLoadTask, and message 2 closes the loading indicator.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.R;
import cn.com.brinevik.mbank.bean.XmlParser;

/**
 * 营销图标操作类
 */
final class HuiLifeHandler extends Handler {
    final HuiLifeActivity activity;

    HuiLifeHandler(HuiLifeActivity huilifeactivity) {
        activity = huilifeactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String cityId = null;
        String cityCode = null;
        switch (msg.what) {
            // Sent by DetailFetchThread after saving data and by case 20 after using cached data;
            // nothing happens if selectedCity is null.
            case 1:
                if (activity.selectedCity != null) {
                    if (!TextUtils.isEmpty(activity.cityName)) {
                        activity.titleBar.setTitle(activity.cityName);
                    }
                    activity.titleBar.setRightButton(R.drawable.check_img, activity.cityName);
                    // The menu is loaded with the activity's menuId as the parent id.
                    new MenuLoadTask(activity).execute(new String[]{activity.menuId});
                }
                break;

            case 2:
                activity.cancelLoading();
                break;

            // Cached detail and city data are read first, so the checks below decide whether a
            // network fetch is needed.
            case 20:
                activity.selectedCity = activity.preferences.getString("infoList", "");
                String infoCity = activity.preferences.getString("infoCity", "");
                // Status "0" with a saved city list allows the cache to be used; the id and code
                // of the last entry whose name equals cityName go to the app state, or null if
                // none matches.
                if (activity.status.equals("0")) {
                    if (!infoCity.equals("")) {
                        try {
                            activity.cityList = XmlParser.parseCityList(infoCity);
                            for (int i = 0; i < activity.cityList.size(); i++) {
                                if (activity.cityName.equals(((CityEntry) activity.cityList.get(i)).getCityName())) {
                                    cityId = ((CityEntry) activity.cityList.get(i)).getCityId();
                                    cityCode = ((CityEntry) activity.cityList.get(i)).getCityCode();
                                }
                            }
                            activity.appState.setSelectedCityId(cityId);
                            activity.appState.setSelectedCityCode(cityCode);
                            activity.handler.sendEmptyMessage(1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The update thread starts when status is not "0" or no city list is saved.
                if (!activity.status.equals("0") || infoCity.equals("")) {
                    activity.updateThread.start();
                }

                // Detail data is fetched when status is not "0" or none is saved; with cached data
                // and status "0" only the case 1 message above refreshes the screen.
                if (!activity.status.equals("0") || activity.selectedCity.equals("")) {
                    activity.isFinishing();
                    DetailFetchThread t = new DetailFetchThread(activity);
                    t.start();
                }

                break;

        }
    }
}
