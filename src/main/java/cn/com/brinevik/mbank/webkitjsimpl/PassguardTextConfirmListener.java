/*
 * On keyboard confirm, calls the page function named in callNumcallback, read at confirm time,
 * with the text in single quotes; e.g. f and 123 give f('123').
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.keyboard.KeyboardConfirmListener;

class PassguardTextConfirmListener implements KeyboardConfirmListener {
   final SysClientJsImpl jsImpl;

   PassguardTextConfirmListener(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void confirm(String text) {
      this.jsImpl.webView.loadUrl("javascript:" + this.jsImpl.callNumcallback + "('" + text + "')");
   }
}
