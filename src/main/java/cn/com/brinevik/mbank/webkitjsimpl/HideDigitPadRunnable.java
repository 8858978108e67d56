/*
 * Sets the bridge's view field to GONE. isShow and the other pad views are left as they are.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，隐藏键盘视图
 */

class HideDigitPadRunnable implements Runnable {
	HideDigitPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    	outer.view.setVisibility(View.GONE);
    }

    private final SysClientJsImpl outer;
}
