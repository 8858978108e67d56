/*
 * Sets the three pad views held by the bridge (view, passwdview and callNumview) to GONE, skipping
 * any that is null, so one call closes whichever pads exist.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.view.View;

/**
 *  匿名内部类 Runnable，隐藏所有键盘
 */

class HideAllPadRunnable implements Runnable {
  	HideAllPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	if (outer.view != null) {
			outer.view.setVisibility(View.GONE);
		}
		if (outer.passwdview != null) {
			outer.passwdview.setVisibility(View.GONE);
		}
		if (outer.callNumview != null) {
			outer.callNumview.setVisibility(View.GONE);
		}
    }

    private final SysClientJsImpl outer;
}
