/*
 * Reads an amount (FZAM) and an MD5 value from JSON sent by the page and passes them as the money
 * and MD5_str extras to the create-code screen. That screen is started for a result with the
 * transition animation suppressed, and the current activity is then finished.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class CreateTwoDimensionCodeRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String dimensionCodeMsg;
    
    CreateTwoDimensionCodeRunnable(SysClientJsImpl jsImpl, String dimensionCodeMsg) {
        this.jsImpl = jsImpl;
        this.dimensionCodeMsg = dimensionCodeMsg;
    }
    
    public void run() {
        AppLog.debug(this.jsImpl.tag, "生成二维码dimensionCodeMsg:" + this.dimensionCodeMsg);
        try {
            // If the text is not valid JSON or lacks FZAM or MD5, the constructor or getString
            // throws JSONException and no screen is started.
            JSONObject jsonData = new JSONObject(this.dimensionCodeMsg);
            String FZAM = jsonData.getString("FZAM");
            String MD5_str = jsonData.getString("MD5");
            Intent intent = new Intent();
            intent.putExtra("money", FZAM);
            intent.putExtra("MD5_str", MD5_str);
            intent.setAction("cn.com.landania.mbank.cc.action.createTwoDimensionCode");
            this.jsImpl.act.startActivityForResult(intent, 2);
            this.jsImpl.act.overridePendingTransition(0, 0);
            this.jsImpl.act.finish();
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
