package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.AppLog;

class SysClientJsImpl$9 implements Runnable {
   final SysClientJsImpl this$0;
   final String val$str;

   SysClientJsImpl$9(SysClientJsImpl impl, String str) {
      this.this$0 = impl;
      this.val$str = str;
   }

   @Override
   public void run() {
      if(this.this$0.view != null) {
         AppLog.debug("hideFake ", "start:  javascript:" + this.this$0.callback + "(\'" + this.val$str + "\')");
         this.this$0.webView.loadUrl("javascript:" + this.this$0.callback + "(\'" + this.val$str + "\')");
         this.this$0.view.setVisibility(8);
         this.this$0.isShow = false;
         AppLog.debug("hideFake ", "end:  " + this.val$str);
      }

   }
}
