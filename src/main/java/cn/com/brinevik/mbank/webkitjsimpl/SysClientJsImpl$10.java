package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，隐藏键盘视图
 */

class SysClientJsImpl$10 implements Runnable {
	SysClientJsImpl$10(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    	outer.view.setVisibility(View.GONE);
    }

    private final SysClientJsImpl outer;
}
