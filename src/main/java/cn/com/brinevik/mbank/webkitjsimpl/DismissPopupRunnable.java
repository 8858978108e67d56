/*
 * Dismisses the activity's popupView when one exists. With a null popupView, the run does nothing.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class DismissPopupRunnable implements Runnable {
   final SysClientJsImpl jsImpl;

   DismissPopupRunnable(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      if(this.jsImpl.act.popupView != null) {
         this.jsImpl.act.popupView.dismiss();
      }

   }
}
