/*
 * Handles code 20 by reading a JSON string from msg.obj and loading its "url" in the webkit view,
 * then falling through to dismiss the loading indicator. An empty string only dismisses the
 * loading indicator. Invalid JSON or a missing "url" shows the communication-timeout alert
 * instead. Any other code only dismisses the loading indicator.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.os.Handler;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

class ResultUrlHandler extends Handler {
   final SysClientJsImpl jsImpl;

   ResultUrlHandler(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 20:
         String json = (String)msg.obj;
         // A null obj also counts as empty here, so it never reaches the JSON parser.
         if(StringUtils.isEmpty(json)) {
            this.jsImpl.act.cancelLoading();
            break;
         }

         String toUrl = "";

         JSONObject jsonObj;
         try {
            jsonObj = new JSONObject(json);
            if(!jsonObj.has("url")) {
               // An activity that is already finishing gets no alert, because showing a dialog on
               // a closing activity can fail.
               if(!this.jsImpl.act.isFinishing()) {
                  this.jsImpl.act.cancelLoading();
                  this.jsImpl.act.showAlert(this.jsImpl.act, "通信超时，资金类交易请核对账户信息！");
               }
               break;
            }

            toUrl = jsonObj.getString("url");
         } catch (JSONException e) {
            e.printStackTrace();
            if(!this.jsImpl.act.isFinishing()) {
               this.jsImpl.act.cancelLoading();
               this.jsImpl.act.showAlert(this.jsImpl.act, "通信超时，资金类交易请核对账户信息！");
            }
            break;
         }

         AppLog.debug(this.jsImpl.tag, "toUrl:" + toUrl);
         // Loading is dismissed right after the load call by falling into the default branch.
         this.jsImpl.webkitView.loadUrl(toUrl, "");
         // falls through to dismiss the progress dialog
      default:
         this.jsImpl.act.cancelLoading();
      }

   }
}
