/*
 * Calls gotoLogin on the activity reached through the TwodimensionLoginRunnable that created it.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

class TwodimensionGotoLoginRunnable implements Runnable {
    final TwodimensionLoginRunnable outer;
    
    TwodimensionGotoLoginRunnable(TwodimensionLoginRunnable outer) {
        this.outer = outer;
    }
    
    public void run() {
        this.outer.jsImpl.act.gotoLogin();
    }
}
