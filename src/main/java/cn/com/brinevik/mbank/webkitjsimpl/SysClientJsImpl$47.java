package cn.com.brinevik.mbank.webkitjsimpl;

class SysClientJsImpl$47 implements Runnable {
    final SysClientJsImpl jsImpl;
    
    SysClientJsImpl$47(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
