/*
 * Sends the user to login through the owning activity's gotoLogin when run.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class ToLoginRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    ToLoginRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
