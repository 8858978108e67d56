/*
 * A background thread for the category screen that fetches the merchant type tree and signals
 * loadHandler. After putting the device id into the URL, it parses the XML into
 * activity.typeItems, which the handler reads when message 1 arrives. A null or empty result, or
 * any exception, posts message 2 instead.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

/**
 * 请求服务器，加载商户分类.
 */
final class MerchantTypeLoadThread  extends Thread{
    final EshopMerchanMoreActivity activity;

    MerchantTypeLoadThread(EshopMerchanMoreActivity eshopMerchanMoreActivity) {
        activity = eshopMerchanMoreActivity;
    }

    @Override
    public final void run(){
        try {
            String url = ServerUrls.buildUrl("ESHOP_MERCHANTTYPE_URL");
            String devMac = AndroidUtil.getDeviceId(activity.currentActivity);
            url = url.replace("@mobileMac", devMac);
            AppLog.debug(activity.logTag, "1请求的url:" + url);
            String xmlContent = MBankXmlFetcher.httpGetText(url);
            // typeItems is assigned before either message is sent, so the handler sees the parsed
            // list when it handles message 1.
            activity.typeItems = XmlParser.parseTypeTree(xmlContent);

            AppLog.debug(activity.logTag, "查询的商户类型：" + String.valueOf(activity.typeItems));

            if ((activity.typeItems != null) && (activity.typeItems.size() > 0)) {
                activity.loadHandler.sendEmptyMessage(1);
            } else {
                activity.loadHandler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            activity.loadHandler.sendEmptyMessage(2);
        }
    }
}
