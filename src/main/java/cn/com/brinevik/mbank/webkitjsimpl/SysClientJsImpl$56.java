package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$56 implements Runnable {
   final SysClientJsImpl this$0;

   SysClientJsImpl$56(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void run() {
      this.this$0.act.showDefaultLoading();
   }
}
