/*
 * Handles a click on the city selector using the cached strings cityList and cityListEn in
 * lastCityPrefs, where a missing key reads as empty. When both are non-blank, it opens the city
 * selection screen for a result with request code 112 and no transition animation. When either is
 * blank, it shows loading and starts CityDataLoadThread to fetch the list from the server.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.view.View;

import org.apache.commons.lang.StringUtils;

/**
 * 点击城市选择.
 */
final class CityListClickListener implements View.OnClickListener {
    final EShopeMerchantActivity activity;

    CityListClickListener(EShopeMerchantActivity eShopeMerchantActivity) {
        activity = eShopeMerchantActivity;
    }

    @Override
    public final void onClick(final View v) {
        String cities = activity.lastCityPrefs.getString("cityList", "");
        String citiesEn = activity.lastCityPrefs.getString("cityListEn", "");
        if (StringUtils.isBlank(cities) || StringUtils.isBlank(citiesEn)) {
            activity.showDefaultLoading();
            new CityDataLoadThread(activity).start();
        } else {
            activity.intent.setAction("cn.com.landania.mbank.cc.activity.eshop.pinying.EshopCitySelectActivity");
            activity.startActivityForResult(activity.intent, 112);
            activity.overridePendingTransition(0, 0);
        }
    }
}
