/*
 * Runs the login controller's recordLoginHistory on a separate thread when started with start(),
 * so the starting thread does not wait for it.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import cn.com.landania.mbank.cc.activity.LoginController;

class RecordLoginHistoryThread extends Thread {
    final SysClientJsImpl jsImpl;
    final LoginController loginController;
    
    RecordLoginHistoryThread(SysClientJsImpl jsImpl, LoginController loginController) {
        this.jsImpl = jsImpl;
        this.loginController = loginController;
    }
    
    public void run() {
        this.loginController.recordLoginHistory();
    }
}
