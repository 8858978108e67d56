/*
 * Handles a tap on the child list: reads the tapped ChildItem's link and business id, saves the
 * link's base address in a ConfigConstants field, and registers the full link in
 * ServerUrls.externalUrls under a key. It then puts that key, a title flag and a numeric business
 * code into the activity's shared result intent and starts it.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;

final class ChildItemClickListener implements AdapterView.OnItemClickListener {
    final HuiLifeChildActivity activity;

    ChildItemClickListener(HuiLifeChildActivity huilifechildactivity) {
        activity = huilifechildactivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {

        // These defaults stay when the business id matches no branch: a null page key, the title
        // shown and an empty business code.
        String loadUrl = null;
        String loadBusiUrl = ((ChildItem) activity.items.get(i)).getLoadUrl();
        String busiId = ((ChildItem) activity.items.get(i)).getBusiId();
        boolean notShowTitle = false;
        String busiIds="";
        // The link up to its first path segment, or the whole link when it has none.
        int pathStart = loadBusiUrl.indexOf("/", 9);
        String baseUrl = pathStart < 0 ? loadBusiUrl : loadBusiUrl.substring(0, pathStart);
        // Each known business id maps to a numeric code and a ConfigConstants base-url field.
        if (busiId.equals("PAYGET_PHONENUMBER_CANQUERY_LOGININTERFACE")) {
        	busiIds="1001";
            ConfigConstants.wangpiaoUrl = baseUrl;
            AppLog.d(activity.TAG, "" + loadBusiUrl + "      MBankConstants.MARKET_WPW:" + ConfigConstants.wangpiaoUrl);
            ServerUrls.externalUrls.put("internetTicketBaseUrlKey", loadBusiUrl);
            loadUrl = "internetTicketBaseUrlKey";
            notShowTitle = true;

        } else if (busiId.equals("PAYPOST_USERID_CANTQUERY_NOINTERFACE")) {
        	busiIds="1006";
        	ConfigConstants.ebiMbankUrl = baseUrl;
            AppLog.d(activity.TAG, "" + loadBusiUrl + "      MBankConstants.MARKET_DY_DIANYINGPIAO:" + ConfigConstants.ebiMbankUrl);
            // The location placeholders are appended here, not substituted; the page key passed on
            // is dy_dianyingpiao.
            ServerUrls.externalUrls.put("dy_dianyingpiao", loadBusiUrl + "?lat=@latitude&lng=@longitude");
            loadUrl = "dy_dianyingpiao";
            notShowTitle = true;

        } else if (busiId.equals("PAYPOAST_USERID_CANTQUERY_LOGININTERFACE")) {
        	busiIds="1007";
        	ConfigConstants.kdyhUrl = baseUrl;
            AppLog.d(activity.TAG, "" + loadBusiUrl + "      MBankConstants.MARKET_KOUDAIGOUWU:" + ConfigConstants.kdyhUrl);
            ServerUrls.externalUrls.put("", loadBusiUrl + "/?lat=@latitude&lng=@longitude");
            loadUrl = "";
            notShowTitle = true;

        } else if (busiId.equals("PAYGET_USERID_CANTQUERY_LOGININTERFACE")) {
        	busiIds="1002";
        	ConfigConstants.gameUrl = baseUrl;
            AppLog.d(activity.TAG, "" + loadBusiUrl + "      MBankConstants.MARKET_HY:" + ConfigConstants.gameUrl);
            ServerUrls.externalUrls.put("", loadBusiUrl);
            loadUrl = "";
            notShowTitle = true;

        }
        
        // Bundle keys match the ones ActionLauncher.loadPage uses for the same page screen.
        Bundle bundle = new Bundle();
        bundle.putString("action_url", null);
        bundle.putString("load_url", loadUrl);
        bundle.putBoolean("isNotShowTitle", notShowTitle);
        bundle.putString("busiId", busiIds);
        // resultIntent belongs to the activity and is reused across taps; putExtras writes these
        // keys over values left by an earlier tap.
        activity.resultIntent.putExtras(bundle);
        activity.resultIntent.setAction("");
        activity.context.startActivity(activity.resultIntent);
        activity.overridePendingTransition(0, 0);

    }
}
