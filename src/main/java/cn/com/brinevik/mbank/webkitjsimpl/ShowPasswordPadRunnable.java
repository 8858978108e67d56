/*
 * Makes the password pad view visible. passwdview is not null-checked, so it must already be
 * created, as OpenPasswordPadRunnable does.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，显示交易密码键盘
 */

class ShowPasswordPadRunnable implements Runnable {
	ShowPasswordPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
		outer.passwdview.setVisibility(View.VISIBLE);
    }

    private final SysClientJsImpl outer;
}
