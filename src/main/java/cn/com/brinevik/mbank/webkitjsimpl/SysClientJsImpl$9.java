package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

class SysClientJsImpl$9 implements Runnable {
   final SysClientJsImpl jsImpl;
   final String str;

   SysClientJsImpl$9(SysClientJsImpl impl, String str) {
      this.jsImpl = impl;
      this.str = str;
   }

   @Override
   public void run() {
      if(this.jsImpl.view != null) {
         AppLog.debug("hideFake ", "start:  javascript:" + this.jsImpl.callback + "(\'" + this.str + "\')");
         this.jsImpl.webView.loadUrl("javascript:" + this.jsImpl.callback + "(\'" + this.str + "\')");
         this.jsImpl.view.setVisibility(8);
         this.jsImpl.isShow = false;
         AppLog.debug("hideFake ", "end:  " + this.str);
      }

   }
}
