package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$79 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$79(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
