package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，在UI线程中重置 webkitView
 */

class SysClientJsImpl$2 implements Runnable {

 	SysClientJsImpl$2(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	outer.webkitView.resetView();
    }

    private final SysClientJsImpl outer;
}
