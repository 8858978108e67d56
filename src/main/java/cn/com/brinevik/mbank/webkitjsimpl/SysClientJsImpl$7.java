package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.crypto.RsaEncryptor;

import org.json.JSONObject;

class SysClientJsImpl$7 implements Runnable {
   final SysClientJsImpl this$0;
   final String val$ctg;

   SysClientJsImpl$7(SysClientJsImpl impl, String ctg) {
      this.this$0 = impl;
      this.val$ctg = ctg;
   }

   @Override
   public void run() {
      if (this.val$ctg != null) {
         try {
            // the payload holds plaintext that is about to be encrypted, so it is not logged
            AppLog.info(this.this$0.tag, "ctg received");
            JSONObject jsonObj = new JSONObject(this.val$ctg);
            String data = jsonObj.getString("data");
            String encData = RsaEncryptor.getInstance(this.this$0.act).encrypt(data);
            String callback = jsonObj.getString("callback");
            this.this$0.webView.loadUrl("javascript:" + callback + "('" + encData + "')");
         } catch (Exception e) {
            AppLog.error(this.this$0.tag, "Encrypt Data Error!", e);
            e.printStackTrace();
         }
      }

   }
}
