/*
 * A Thread, so once started, the login controller records the login history off the calling
 * thread.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.LoginController;

class SmsLoginHistoryThread extends Thread {
   final SysClientJsImpl jsImpl;
   final LoginController loginActivity;

   SmsLoginHistoryThread(SysClientJsImpl impl, LoginController loginActivity) {
      this.jsImpl = impl;
      this.loginActivity = loginActivity;
   }

   @Override
   public void run() {
      this.loginActivity.recordLoginHistory();
   }
}
