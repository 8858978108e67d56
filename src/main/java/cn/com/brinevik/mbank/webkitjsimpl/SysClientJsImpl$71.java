package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$71 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$71(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
