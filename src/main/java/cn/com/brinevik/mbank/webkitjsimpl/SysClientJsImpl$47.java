package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$47 implements Runnable {
    final SysClientJsImpl this$0;
    
    SysClientJsImpl$47(SysClientJsImpl this$0) {
        this.this$0 = this$0;
    }
    
    public void run() {
        this.this$0.act.gotoLogin();
    }
}
