package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$73 implements Runnable {
   final SysClientJsImpl this$0;

   SysClientJsImpl$73(SysClientJsImpl impl) {
      this.this$0 = impl;
   }

   @Override
   public void run() {
      if(this.this$0.act.popupView != null) {
         this.this$0.act.popupView.dismiss();
      }

   }
}
