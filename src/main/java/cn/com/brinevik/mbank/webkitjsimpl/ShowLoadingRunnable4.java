/*
 * Shows the owning activity's default loading indicator when run, and nothing else.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ShowLoadingRunnable4 implements Runnable {
   final SysClientJsImpl jsImpl;

   ShowLoadingRunnable4(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
