/*
 * Does nothing when run, so posting it has no visible effect.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，空操作
 */

class NoOpRunnable3 implements Runnable {
 	NoOpRunnable3(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    }

    private final SysClientJsImpl outer;
}
