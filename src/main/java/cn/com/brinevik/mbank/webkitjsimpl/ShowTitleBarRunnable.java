/*
 * Asks the owning webkit view to show its title bar when run, and does nothing else.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，在UI线程中显示 webkitView 的标题栏
 */

class ShowTitleBarRunnable implements Runnable {
   ShowTitleBarRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	outer.webkitView.showTitleBar();
    }

    private final SysClientJsImpl outer;
}
