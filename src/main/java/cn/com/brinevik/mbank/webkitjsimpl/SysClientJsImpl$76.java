package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$76 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$76(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
