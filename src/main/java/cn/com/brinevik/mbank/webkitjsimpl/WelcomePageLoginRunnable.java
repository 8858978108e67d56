/*
 * Keeps the SysClientJsImpl it is given and, on run, calls gotoLogin on that object's act.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class WelcomePageLoginRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    WelcomePageLoginRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
