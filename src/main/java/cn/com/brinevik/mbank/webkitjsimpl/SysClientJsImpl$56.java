package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$56 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$56(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
