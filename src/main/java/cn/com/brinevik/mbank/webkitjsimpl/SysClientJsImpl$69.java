package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$69 implements Runnable {
   final SysClientJsImpl this$0;

   SysClientJsImpl$69(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void run() {
      this.this$0.webkitView.getWebView().reload();
   }
}
