package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class SysClientJsImpl$52 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$52(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        this.this$0.act.gotoLogin();
    }
}
