package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class SysClientJsImpl$53 implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SysClientJsImpl$53(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
