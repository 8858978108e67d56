package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Wraps the login redirect as a Runnable so a queue or handler can run it.
 */
class SysClientJsImpl$34 implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SysClientJsImpl$34(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
