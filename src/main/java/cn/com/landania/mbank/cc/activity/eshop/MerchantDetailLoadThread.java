/*
 * A background thread that loads one merchant's details and passes the outcome to detailHandler.
 * It builds the URL from the detail endpoint, putting the device id and the merchant id in place
 * of their placeholders, then parses the XML response into activity.merchantDetail. Message 1 is
 * posted only when parsing returns an object; an empty response, a null parse result or any
 * exception posts message 2.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 请求服务器，加载商户详细信息.
 */
final class MerchantDetailLoadThread extends Thread {
    final EshopMerchanrDetailActivity activity;
    String merchantId;

    public MerchantDetailLoadThread(EshopMerchanrDetailActivity eshopMerchanrDetailActivity,
            String id) {
        this.activity = eshopMerchanrDetailActivity;
        this.merchantId = id;
    }

    @Override
    public final void run() {
        try {
            String url = ServerUrls.buildUrl("ESHOP_MERCHANT_DETAIL_URL");
            String devMac = AndroidUtil.getDeviceId(activity.currentActivity);
            url = url.replace("@mobileMac", devMac).replace("@merchId", merchantId);

            AppLog.debug(activity.logTag, "请求的url:" + url);
            String xmlContent = MBankXmlFetcher.httpGetText(url);

            // An empty body skips parsing. A null body throws at equals and lands in the catch,
            // which also posts message 2.
            if (xmlContent.equals("")) {
                activity.detailHandler.sendEmptyMessage(2);
            } else {
                activity.merchantDetail = XmlParser.parseShopDetail(xmlContent);
                if (activity.merchantDetail == null) {
                    activity.detailHandler.sendEmptyMessage(2);
                } else {
                    activity.detailHandler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            activity.detailHandler.sendEmptyMessage(2);
        }
    }
}
