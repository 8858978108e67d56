/*
 * Asks the bridge's webkitView to hide its title bar each time it runs. It holds no other state.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，在UI线程中隐藏 webkitView 的标题栏
 */

class HideTitleBarRunnable implements Runnable {

 	HideTitleBarRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	outer.webkitView.hideTitleBar();
    }

    private final SysClientJsImpl outer;
}
