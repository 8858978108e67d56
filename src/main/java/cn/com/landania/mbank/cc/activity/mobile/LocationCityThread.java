/*
 * Looks up the current city from the last saved location on a background thread and stores its
 * name and id on the activity. Whatever the outcome, the handler then receives message 20, which
 * decides what to load next.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.content.Context;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.List;

import org.dom4j.Node;

/**
 * 根据经纬度定位城市
 */
final class LocationCityThread extends Thread
{
    final HuiLifeActivity activity;

    LocationCityThread(HuiLifeActivity huilifeactivity)
    {
        activity = huilifeactivity;
    }

    @Override
    public final void run()
    {
        String response = "";
        // Coordinates come from the shared settings store, defaulting to 0.0 when no location was
        // saved.
        activity.statusPreferences = activity.context.getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE);
        activity.latitude = activity.statusPreferences.getFloat("LAST_LOCAL_LATITUDE", 0.0f);
        activity.longitude = activity.statusPreferences.getFloat("LAST_LOCAL_LONGITUDE", 0.0f);
        AppLog.d(activity.TAG, " jingweidu:" + activity.latitude + "  " + activity.longitude);
        // The lookup runs only when both coordinates are above zero, so an unset location of 0.0
        // skips the request.
        if(activity.latitude > 0 && activity.longitude > 0){
        // The @posX placeholder gets the latitude and @posY the longitude, along with the device
        // id for @mobileMac.
        String url = ServerUrls.buildUrl("huishenghuo").replace("@mobileMac", AndroidUtil.getDeviceId(activity.context.getApplicationContext())).replace("@posX", activity.latitude + "").replace(
                "@posY", activity.longitude + "");
        response = MBankXmlFetcher.httpGetPlainText(url);
        if(!response.equals("")){
            // Only the first result node is read; an empty list leaves cityName and cityId as they
            // were.
            List<Node> list = XmlParser.selectResultNodes(response);
            if(!list.isEmpty()){
                activity.cityName = XmlParser.getNodeText(list.get(0), "cityName");
                activity.cityId = XmlParser.getNodeText(list.get(0), "cityId");
            }
            // Message 20 is sent on each path, including an empty response and a skipped request.
            activity.handler.sendEmptyMessage(20);
        }else{
            activity.handler.sendEmptyMessage(20);
        }
        }else{
        	activity.handler.sendEmptyMessage(20);
        }
    }
}
