package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.LoginController;

class SysClientJsImpl$74 extends Thread {
   final SysClientJsImpl this$0;
   final LoginController val$loginActivity;

   SysClientJsImpl$74(SysClientJsImpl impl, LoginController loginActivity) {
      this.this$0 = impl;
      this.val$loginActivity = loginActivity;
   }

   @Override
   public void run() {
      this.val$loginActivity.recordLoginHistory();
   }
}
