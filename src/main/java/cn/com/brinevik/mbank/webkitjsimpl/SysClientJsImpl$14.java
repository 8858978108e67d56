package cn.com.brinevik.mbank.webkitjsimpl;

/**
 *  匿名内部类 Runnable，空操作
 */

class SysClientJsImpl$14 implements Runnable {
  	SysClientJsImpl$14(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    }

    private final SysClientJsImpl outer;
}
