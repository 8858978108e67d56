/*
 * Opens the activity's date picker from a JSON request sent by the page. It registers the callback
 * name, splits the text date on hyphens into year, month and day, and passes optional min and max
 * limits with their error messages. When a limit has no message of its own, a default message
 * naming the limit is built; absent limits stay empty strings.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;

import org.json.JSONObject;

class ShowDatePickerRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    final String jsonstr;
    
    ShowDatePickerRunnable(SysClientJsImpl jsImpl, String jsonstr) {
        this.jsImpl = jsImpl;
        this.jsonstr = jsonstr;
    }
    
    public void run() {
        try {
            AppLog.debug(this.jsImpl.tag, "show datapick json" + this.jsonstr);
            JSONObject jsonObject = new JSONObject(this.jsonstr);
            // This casts ctx, not act, so the context must be a YTActivity; otherwise the
            // ClassCastException is caught below.
            YTActivity act = (YTActivity)this.jsImpl.ctx;
            act.setDatePickCallback(jsonObject.getString("callback"));
            String[] date = jsonObject.getString("text").split("-");
            int year = Integer.parseInt(date[0]);
            // The month is made zero-based, so a text whose middle part is 03 yields monthOfYear
            // 2.
            int monthOfYear = Integer.parseInt(date[1]) - 1;
            int dayOfMonth = Integer.parseInt(date[2]);
            String minDate = "";
            String maxDate = "";
            String minErrMsg = "";
            String maxErrMsg = "";
            if (jsonObject.has("min")) {
                minDate = jsonObject.getString("min");
                AppLog.debug("MBankAccount: ---", "最小日期：---" + minDate);
                if (jsonObject.has("minErrMsg")) {
                    minErrMsg = jsonObject.getString("minErrMsg");
                }
                else {
                    minErrMsg = "最小日期为" + minDate + "!" ;
                }
            }
            if (jsonObject.has("max")) {
                maxDate = jsonObject.getString("max");
                if (jsonObject.has("maxErrMsg")) {
                    maxErrMsg = jsonObject.getString("maxErrMsg");
                }
                else {
                    maxErrMsg = "最大日期为" + maxDate + "!" ;
                }
            }
            act.showDatePicker(year, monthOfYear, dayOfMonth, minDate, maxDate, minErrMsg, maxErrMsg);
        }
        catch (Exception e) {
            // Every Exception is caught, so a missing key, a date with fewer than three parts or a
            // non-numeric part only logs and shows no picker, though the callback may already be
            // registered.
            e.printStackTrace();
            AppLog.debug(this.jsImpl.tag, "the datapick build error" + e.getMessage());
        }
    }
}
