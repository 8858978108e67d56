package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，空操作
 */

class SysClientJsImpl$13 implements Runnable {
  	SysClientJsImpl$13(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    }

    private final SysClientJsImpl outer;
}
