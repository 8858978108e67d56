package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class SysClientJsImpl$49 implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SysClientJsImpl$49(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
