package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen from the UI thread.
 */
class SysClientJsImpl$43$1 implements Runnable {
    final SysClientJsImpl$43 outer;
    
    SysClientJsImpl$43$1(SysClientJsImpl$43 outer) {
        this.outer = outer;
    }
    
    public void run() {
        this.outer.jsImpl.act.gotoLogin();
    }
}
