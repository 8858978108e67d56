/*
 * Turns a JSON collection record from the page into an Intent for the same detail action
 * CreateDetailRunnable uses, but with gather extras, flag 2 and the time taken from
 * CORP_CONF_TIME. It starts that screen for a result without a transition animation. Unlike
 * CreateDetailRunnable, it leaves the current activity running.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class GatherDetailRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String twodimensioncodeInformation;
    
    GatherDetailRunnable(SysClientJsImpl jsImpl, String twodimensioncodeInformation) {
        this.jsImpl = jsImpl;
        this.twodimensioncodeInformation = twodimensioncodeInformation;
    }
    
    public void run() {
        AppLog.debug(this.jsImpl.tag, "收款查询界面点击获取的json值twodimensioncodeInformation:" + this.twodimensioncodeInformation);
        try {
            // If any of the five keys is missing, getString throws, so nothing is started and the
            // exception is only printed.
            JSONObject jsonData = new JSONObject(this.twodimensioncodeInformation);
            String CORP_CONF_TIME = jsonData.getString("CORP_CONF_TIME");
            String CORP_AMT = jsonData.getString("CORP_AMT");
            String CORP_STATUS = jsonData.getString("CORP_STATUS");
            String MD5_str = jsonData.getString("MD5");
            String url = jsonData.getString("url");
            Intent intent = new Intent();
            intent.putExtra("gatherTime", CORP_CONF_TIME);
            intent.putExtra("gatherMoney", CORP_AMT);
            intent.putExtra("gatherStatus", CORP_STATUS);
            intent.putExtra("MD5_str", MD5_str);
            intent.putExtra("url", url);
            intent.putExtra("flag", "2");
            intent.setAction("cn.com.landania.mbank.cc.action.twodimensioncode_detail");
            this.jsImpl.act.startActivityForResult(intent, 2);
            // This comes right after startActivityForResult because it affects only the transition
            // just requested.
            this.jsImpl.act.overridePendingTransition(0, 0);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
