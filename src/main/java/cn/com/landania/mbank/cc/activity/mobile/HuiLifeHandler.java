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
            case 1:
                if (activity.infoList != null) {
                    if (!TextUtils.isEmpty(activity.cityName)) {
                        activity.titleBar.setTitle(activity.cityName);
                    }
                    activity.titleBar.setTitleWithIcon(R.drawable.check_img, activity.cityName);
                    new MenuLoadTask(activity).execute(new String[]{activity.parentMenuId});
                }
                break;

            case 2:
                activity.onLoadFailed();
                break;

            case 20:
                activity.infoList = activity.preferences.getString("infoList", "");
                String infoCity = activity.preferences.getString("infoCity", "");
                if (activity.locateType.equals("0")) {
                    if (!infoCity.equals("")) {
                        try {
                            activity.cityEntries = XmlParser.parseCityList(infoCity);
                            for (int i = 0; i < activity.cityEntries.size(); i++) {
                                if (activity.cityName.equals(((CityEntry) activity.cityEntries.get(i)).getCityName())) {
                                    cityId = ((CityEntry) activity.cityEntries.get(i)).getCityId();
                                    cityCode = ((CityEntry) activity.cityEntries.get(i)).getCityCode();
                                }
                            }
                            activity.cityStore.setCityId(cityId);
                            activity.cityStore.setCityCode(cityCode);
                            activity.handler.sendEmptyMessage(1);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (!activity.locateType.equals("0") || infoCity.equals("")) {
                    activity.syncThread.start();
                }

                if (!activity.locateType.equals("0") || activity.infoList.equals("")) {
                    activity.context.isFinishing();
                    DetailFetchThread t = new DetailFetchThread(activity);
                    t.start();
                }

                break;

        }
    }
}
