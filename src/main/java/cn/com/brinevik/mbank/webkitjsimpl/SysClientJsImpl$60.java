package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;

import org.json.JSONException;
import org.json.JSONObject;

class SysClientJsImpl$60 implements Runnable {
   final SysClientJsImpl this$0;
   final String val$url;

   SysClientJsImpl$60(SysClientJsImpl impl, String url) {
      this.this$0 = impl;
      this.val$url = url;
   }

   @Override
   public void run() {
      AppLog.info(this.this$0.tag, "电子回单:" + this.val$url);

      try {
         JSONObject jsonOj = new JSONObject(this.val$url);
         AppLog.debug(this.this$0.tag, " jsonOj:" + jsonOj);
         String imageUrl = jsonOj.getString("imageUrl");
         imageUrl = imageUrl.substring(1);
         ServerUrls.pagePaths.put("imageUrl", imageUrl);
         Intent urlIntent = new Intent();
         urlIntent.setAction("cn.com.landania.mbank.cc.huidan.Huidan");
         this.this$0.act.startActivity(urlIntent);
         this.this$0.act.overridePendingTransition(0, 0);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
