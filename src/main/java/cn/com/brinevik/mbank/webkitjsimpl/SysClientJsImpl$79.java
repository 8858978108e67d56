package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$79 implements Runnable {
   final SysClientJsImpl this$0;

   SysClientJsImpl$79(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void run() {
      this.this$0.act.showDefaultLoading();
   }
}
