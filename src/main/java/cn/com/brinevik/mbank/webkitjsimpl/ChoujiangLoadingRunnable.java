/*
 * Shows the activity's default loading indicator when run. ChoujiangPageHandler later calls
 * cancelLoading on the same activity.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ChoujiangLoadingRunnable implements Runnable {
   final SysClientJsImpl jsImpl;

   ChoujiangLoadingRunnable(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
