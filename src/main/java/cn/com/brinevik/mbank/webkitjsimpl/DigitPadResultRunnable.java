/*
 * Sends the digit pad's text to the page callback, then hides the pad and clears isShow. Nothing
 * happens while the bridge's view is null.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

class DigitPadResultRunnable implements Runnable {
   final SysClientJsImpl jsImpl;
   final String str;

   DigitPadResultRunnable(SysClientJsImpl impl, String str) {
      this.jsImpl = impl;
      this.str = str;
   }

   @Override
   public void run() {
      if(this.jsImpl.view != null) {
         AppLog.debug("hideFake ", "start:  javascript:" + this.jsImpl.callback + "(\'" + this.str + "\')");
         this.jsImpl.webView.loadUrl("javascript:" + this.jsImpl.callback + "(\'" + this.str + "\')");
         // 8 is View.GONE. isShow is cleared only inside this branch, so it keeps its value when
         // view is null.
         this.jsImpl.view.setVisibility(8);
         this.jsImpl.isShow = false;
         AppLog.debug("hideFake ", "end:  " + this.str);
      }

   }
}
