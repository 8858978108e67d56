/*
 * Makes the shared call-number view visible. The view is not created or null-checked here, so it
 * must already exist.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，显示号码键盘
 */

class ShowCallNumPadRunnable implements Runnable {
  	ShowCallNumPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
    	outer.callNumview.setVisibility(View.VISIBLE);
    	
    }

    private final SysClientJsImpl outer;
}
