/*
 * Turns a JSON detail record from the web page into an Intent for the two-dimension-code detail
 * screen, opens that screen for a result without a transition animation, and finishes the current
 * activity. The JSON is parsed only when run() executes, and any missing key cancels the whole
 * launch.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class CreateDetailRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String dimensionCodeDetail;
    
    CreateDetailRunnable(SysClientJsImpl jsImpl, String dimensionCodeDetail) {
        this.jsImpl = jsImpl;
        this.dimensionCodeDetail = dimensionCodeDetail;
    }
    
    public void run() {
        AppLog.debug(this.jsImpl.tag, "dimensionCodeDetail:" + this.dimensionCodeDetail);
        try {
            // getString throws JSONException when any of the five keys is missing, so a record
            // lacking, say, url starts nothing: the exception is only printed below.
            JSONObject jsonData = new JSONObject(this.dimensionCodeDetail);
            String CORP_INTI_TIME = jsonData.getString("CORP_INTI_TIME");
            String CORP_AMT = jsonData.getString("CORP_AMT");
            String CORP_STATUS = jsonData.getString("CORP_STATUS");
            String MD5_str = jsonData.getString("MD5");
            String url = jsonData.getString("url");
            Intent intent = new Intent();
            intent.putExtra("createTime", CORP_INTI_TIME);
            intent.putExtra("createMoney", CORP_AMT);
            intent.putExtra("createStatus", CORP_STATUS);
            intent.putExtra("MD5_str", MD5_str);
            intent.putExtra("url", url);
            // The flag is 1 here and 2 in GatherDetailRunnable, which launches the same action
            // with gather extras instead.
            intent.putExtra("flag", "1");
            intent.setAction("cn.com.landania.mbank.cc.action.twodimensioncode_detail");
            this.jsImpl.act.startActivityForResult(intent, 2);
            this.jsImpl.act.overridePendingTransition(0, 0);
            this.jsImpl.act.finish();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
