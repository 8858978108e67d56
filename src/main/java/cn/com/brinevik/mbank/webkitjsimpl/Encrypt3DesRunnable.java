/*
 * Encrypts the "data" field of the JSON with the shared DesedeCipher instance and passes the
 * result to the page function named in "callback". A null argument does nothing.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.brinevik.mbank.crypto.DesedeCipher;

import org.json.JSONObject;

class Encrypt3DesRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final String ctg;

   Encrypt3DesRunnable(SysClientJsImpl impl, String ctg) {
      this.jsImpl = impl;
      this.ctg = ctg;
   }

   @Override
   public void run() {
      if (this.ctg != null) {
         try {
            JSONObject jsonObj = new JSONObject(this.ctg);
            String data = jsonObj.getString("data");
            String encData;
            String[] arrData;
            if (data.indexOf(",") != -1) {
               // encrypt each comma-separated value on its own and join them again
               arrData = data.split(",");
               encData = "";

               for(int i = 0; i < arrData.length; ++i) {
                  encData = encData + DesedeCipher.getInstance().encrypt(arrData[i]);
                  // No comma follows the last piece, so "a,b" becomes enc(a),enc(b). split drops
                  // trailing empty pieces, so "a,b," also gives two values.
                  if (i != arrData.length - 1) {
                     encData = encData + ",";
                  }
               }
            } else {
               encData = DesedeCipher.getInstance().encrypt(data);
            }

            // callback is read after encryption. A missing key still throws before any script is
            // loaded.
            String callback = jsonObj.getString("callback");
            this.jsImpl.webView.loadUrl("javascript:" + callback + "('" + encData + "')");
         } catch (Exception e) {
            // Any failure, including bad JSON or a missing key, is only printed, and the page gets
            // no callback.
            e.printStackTrace();
         }
      }

   }
}
