/*
 * Posts the "cmbc.recordeTransInfo" request on its own thread and keeps the reply in the bridge's
 * msg field. When flag is "1" and the reply has a "URL", it stores the text before ".com" as the
 * session access token. It then registers the URL as "choujiangturn" and opens the home action,
 * which loads that key.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

class ChoujiangTurnThread extends Thread {
   final SysClientJsImpl jsImpl;

   ChoujiangTurnThread(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      String keyStr = null;
      Bundle mBundle = null;
      String url = ServerUrls.resolveUrl("choujiang_url");
      SysClientJsImpl impl = this.jsImpl;
      YTActivity activity = this.jsImpl.act;
      // The reply is written to the shared msg field before any check, so the bridge holds it even
      // when no page opens.
      impl.msg = MBankXmlFetcher.postWithFlag(url, "cmbc.recordeTransInfo", this.jsImpl.flag);
      AppLog.debug(this.jsImpl.tag, "返回的数据：" + this.jsImpl.msg);
      // flag must not be null here. Any flag other than "1" stops after the request and the log.
      if (StringUtils.isNotEmpty(this.jsImpl.msg) && this.jsImpl.flag.equals("1")) {
         JSONObject jsonObj;
         try {
            jsonObj = new JSONObject(this.jsImpl.msg);
            if (jsonObj.has("URL")) {
               String urlStr = jsonObj.getString("URL");
               if (StringUtils.isNotEmpty(urlStr) && urlStr.contains(".com")) {
                  // split takes a regex, so the dot is escaped. For "a.b.com/x", parts[0] is
                  // "a.b", the text before the first ".com".
                  String[] parts = urlStr.split("\\.com");
                  keyStr = parts[0];
               }

               // Without ".com", keyStr stays null and the stored token is left as it was, but the
               // page still opens.
               if (keyStr != null) {
                  UserSession.getInstance().setAccessToken(keyStr);
               }
               AppLog.debug(this.jsImpl.tag, "keyStr:" + keyStr);
               ServerUrls.externalUrls.put("choujiangturn", urlStr);
               mBundle = new Bundle();
               // action_url is put as null, and load_url names the key registered in
               // ServerUrls.externalUrls just above.
               mBundle.putString("action_url", (String)null);
               mBundle.putString("load_url", "choujiangturn");
               mBundle.putBoolean("isNotShowTitle", false);
               mBundle.putString("busiId", "");
               Intent intent = new Intent();
               intent.putExtras(mBundle);
               intent.setAction("cn.com.landania.mbank.cc.action.home");
               this.jsImpl.act.startActivity(intent);
               this.jsImpl.act.overridePendingTransition(0, 0);
            }
         } catch (JSONException e) {
            // Malformed JSON is only printed, and no activity is started.
            e.printStackTrace();
         }
      }

   }
}
