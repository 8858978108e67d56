package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$58 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$58(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
