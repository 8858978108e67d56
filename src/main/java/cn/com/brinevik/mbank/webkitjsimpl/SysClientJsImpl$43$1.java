package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen from the UI thread.
 */
class SysClientJsImpl$43$1 implements Runnable {
    final SysClientJsImpl$43 this$1;
    
    SysClientJsImpl$43$1(SysClientJsImpl$43 this$1) {
        this.this$1 = this$1;
    }
    
    public void run() {
        this.this$1.this$0.act.gotoLogin();
    }
}
