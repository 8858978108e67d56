package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$54 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$54(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
