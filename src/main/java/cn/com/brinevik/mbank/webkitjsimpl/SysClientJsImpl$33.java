package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.LoginController;

/**
 * A Thread subclass, so once started the login history is recorded off the calling thread.
 */
class SysClientJsImpl$33 extends Thread {
    final SysClientJsImpl this$0;
    final LoginController loginController;
    
    SysClientJsImpl$33(SysClientJsImpl this$0, LoginController loginController) {
        this.this$0 = this$0;
        this.loginController = loginController;
    }
    
    public void run() {
        this.loginController.recordLoginHistory();
    }
}
