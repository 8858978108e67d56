/*
 * Reloads the current page of the owning webkit view's WebView when run.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ReloadPageRunnable implements Runnable {
   final SysClientJsImpl jsImpl;

   ReloadPageRunnable(SysClientJsImpl impl) {
      this.jsImpl = impl;
   }

   @Override
   public void run() {
      this.jsImpl.webkitView.getWebView().reload();
   }
}
