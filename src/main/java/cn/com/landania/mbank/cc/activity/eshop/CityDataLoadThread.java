/*
 * Runs on a background thread that fetches the merchant city list and reports the outcome to the
 * activity's handler. It builds the request URL by putting the device id in place of the
 * @mobileMac placeholder, downloads the XML and parses it into the activity's cityList. It then
 * posts message 1 when the list has entries, or message 2 when the list is null or empty or any
 * exception is thrown.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 请求服务器，加载城市列表.
 */
final class CityDataLoadThread extends Thread {
    final EShopeMerchantActivity activity;

    CityDataLoadThread(EShopeMerchantActivity eShopeMerchantActivity) {
        activity = eShopeMerchantActivity;
    }

    @Override
    public final void run() {
        try {
            String url = ServerUrls.buildUrl("ESHOP_CITIES_URL");
            String devMac = AndroidUtil.getDeviceId(activity.currentActivity);
            url = url.replace("@mobileMac", devMac);
            AppLog.debug(activity.TAG, "请求的url:" + url);

            String xmlContent = MBankXmlFetcher.httpGetText(url);
            // cityList is assigned before any message is sent, so the handler can read the parsed
            // list when it handles message 1.
            activity.cityList = XmlParser.parseMerchCities(xmlContent);

            // A null result and an empty list both end as message 2, so the handler only has to
            // deal with one failure code.
            if (activity.cityList == null) {
                activity.handler.sendEmptyMessage(2);
                AppLog.error(activity.TAG, "加载资费标准数据失败!");
            } else if ((activity.cityList != null) && (activity.cityList.size() > 0)) {

                activity.handler.sendEmptyMessage(1);
            } else {
                activity.handler.sendEmptyMessage(2);
                AppLog.error(activity.TAG, "加载资费标准数据失败!");
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(2);
            AppLog.debug(activity.TAG, "加载失败。", e);
        }
    }
}
