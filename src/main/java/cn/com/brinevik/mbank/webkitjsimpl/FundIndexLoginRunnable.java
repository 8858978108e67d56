/*
 * Opens the login screen by calling gotoLogin on the bridge's activity when run.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class FundIndexLoginRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    FundIndexLoginRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
