/*
 * Reads "imageUrl" from the JSON string passed in, even though the field is named url, and drops
 * the first character. It stores the result in ServerUrls.pagePaths under "imageUrl", then starts
 * the activity for the receipt action with no transition.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;

import org.json.JSONException;
import org.json.JSONObject;

class ShowHuidanRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final String url;

   ShowHuidanRunnable(SysClientJsImpl impl, String url) {
      this.jsImpl = impl;
      this.url = url;
   }

   @Override
   public void run() {
      AppLog.info(this.jsImpl.tag, "电子回单:" + this.url);

      try {
         JSONObject jsonOj = new JSONObject(this.url);
         AppLog.debug(this.jsImpl.tag, " jsonOj:" + jsonOj);
         String imageUrl = jsonOj.getString("imageUrl");
         // For example, "/img/a.png" becomes "img/a.png". An empty value throws
         // StringIndexOutOfBoundsException, which the JSONException catch does not handle.
         imageUrl = imageUrl.substring(1);
         ServerUrls.pagePaths.put("imageUrl", imageUrl);
         Intent urlIntent = new Intent();
         urlIntent.setAction("cn.com.landania.mbank.cc.huidan.Huidan");
         this.jsImpl.act.startActivity(urlIntent);
         this.jsImpl.act.overridePendingTransition(0, 0);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
