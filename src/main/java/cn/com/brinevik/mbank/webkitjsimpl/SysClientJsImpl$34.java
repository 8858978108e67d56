package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Wraps the login redirect as a Runnable so a queue or handler can run it.
 */
class SysClientJsImpl$34 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$34(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        this.this$0.act.gotoLogin();
    }
}
