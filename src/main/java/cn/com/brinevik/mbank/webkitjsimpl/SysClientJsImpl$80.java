package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$80 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$80(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
