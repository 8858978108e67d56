package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$75 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$75(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
