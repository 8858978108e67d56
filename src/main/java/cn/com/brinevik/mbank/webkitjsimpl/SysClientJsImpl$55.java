package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$55 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$55(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
