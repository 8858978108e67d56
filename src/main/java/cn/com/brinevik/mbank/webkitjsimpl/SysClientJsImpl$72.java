package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$72 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$72(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.webkitView.getWebView().reload();
   }
}
