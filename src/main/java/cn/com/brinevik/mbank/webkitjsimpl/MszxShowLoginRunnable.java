/*
 * Calls gotoLogin on the activity held by the bridge. Each run repeats the call, with no guard.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 * Opens the login screen when run.
 */
class MszxShowLoginRunnable implements Runnable {
    final SysClientJsImpl jsImpl;
    
    MszxShowLoginRunnable(SysClientJsImpl jsImpl) {
        this.jsImpl = jsImpl;
    }
    
    public void run() {
        this.jsImpl.act.gotoLogin();
    }
}
