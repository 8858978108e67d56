/*
 * Shows the owning activity's default loading indicator when run, and does nothing else.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ShowProgressDlgRunnable implements Runnable {
   final SysClientJsImpl jsImpl;

   ShowProgressDlgRunnable(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
