/*
 * Calls the activity's handleJsRequest each time it runs. It holds only the bridge reference and
 * keeps no other state.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，在UI线程中通知 Activity 处理请求
 */

class HandleJsRequestRunnable implements Runnable {
 	HandleJsRequestRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    	outer.act.handleJsRequest();
    }

    private final SysClientJsImpl outer;
}
