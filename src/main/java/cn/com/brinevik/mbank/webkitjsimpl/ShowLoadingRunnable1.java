/*
 * Shows the owning activity's default loading indicator when run, and nothing else.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ShowLoadingRunnable1 implements Runnable {
   final SysClientJsImpl jsImpl;

   ShowLoadingRunnable1(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.act.showDefaultLoading();
   }
}
