package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$73 implements Runnable {
   final SysClientJsImpl jsImpl;

   SysClientJsImpl$73(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      if(this.jsImpl.act.popupView != null) {
         this.jsImpl.act.popupView.dismiss();
      }

   }
}
