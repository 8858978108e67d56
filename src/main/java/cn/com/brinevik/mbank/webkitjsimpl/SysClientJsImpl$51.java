package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class SysClientJsImpl$51 implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SysClientJsImpl$51(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
