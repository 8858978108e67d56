/*
 * Sends the user to the login screen through the owning activity's gotoLogin when run.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class ToLoginCommonRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    ToLoginCommonRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
