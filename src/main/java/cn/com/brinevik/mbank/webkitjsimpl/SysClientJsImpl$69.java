package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$69 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$69(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.webkitView.getWebView().reload();
   }
}
