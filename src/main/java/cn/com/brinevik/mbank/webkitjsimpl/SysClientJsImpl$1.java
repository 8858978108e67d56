package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，在UI线程中刷新 webkitView
 */

class SysClientJsImpl$1 implements Runnable {
   SysClientJsImpl$1(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	outer.webkitView.refreshView();
    }

    private final SysClientJsImpl outer;
}
