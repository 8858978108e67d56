package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$68 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$68(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
