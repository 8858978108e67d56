/*
 * Makes the shared keyboard view visible. The view is not created or null-checked here, so it must
 * already exist.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，显示键盘视图
 */

class ShowDigitPadRunnable implements Runnable {
 	ShowDigitPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	outer.view.setVisibility(View.VISIBLE);
    }

    private final SysClientJsImpl outer;
}
