/*
 * Encrypts the "data" field with the RsaEncryptor for the activity and hands the result to the
 * page function named in "callback". A null argument does nothing.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.crypto.RsaEncryptor;

import org.json.JSONObject;

class EncryptRsaRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final String ctg;

   EncryptRsaRunnable(SysClientJsImpl impl, String ctg) {
      this.jsImpl = impl;
      this.ctg = ctg;
   }

   @Override
   public void run() {
      if (this.ctg != null) {
         try {
            // the payload holds plaintext that is about to be encrypted, so it is not logged
            AppLog.info(this.jsImpl.tag, "ctg received");
            JSONObject jsonObj = new JSONObject(this.ctg);
            String data = jsonObj.getString("data");
            String encData = RsaEncryptor.getInstance(this.jsImpl.act).encrypt(data);
            String callback = jsonObj.getString("callback");
            // The encrypted text is placed inside single quotes as it is.
            this.jsImpl.webView.loadUrl("javascript:" + callback + "('" + encData + "')");
         } catch (Exception e) {
            // Bad JSON, a missing key or an encryption failure is logged under the bridge tag, and
            // no callback is made.
            AppLog.error(this.jsImpl.tag, "Encrypt Data Error!", e);
            e.printStackTrace();
         }
      }

   }
}
