package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$57 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$57(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
