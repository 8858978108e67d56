/*
 * Adds the password keypad view held by SysClientJsImpl to the window as a full-size,
 * non-focusable panel at the bottom. Its body gets the same 140 alpha as the other keypad
 * runnables.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

/**
 *  匿名内部类 Runnable，将交易密码键盘添加到窗口底部
 */

class AttachPasswordPadRunnable implements Runnable {
 	AttachPasswordPadRunnable(SysClientJsImpl jsImpl) {
    	outer = jsImpl;
    }

    public void run() {
    	
		// The ispasswdLoad flag is only logged here; this runnable does not change it.
		AppLog.log(outer.tag, "ispasswdload:" + outer.ispasswdLoad);
		try {
			WindowManager windowManager = (WindowManager) outer.ctx.getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.RGBA_8888);
			lp.gravity = Gravity.BOTTOM;
			outer.passwdview.findViewById(R.id.spv_body).getBackground().setAlpha(140);
			windowManager.addView(outer.passwdview, lp);
		} catch (Exception e) {
			// Any failure in the window work is logged instead of reaching the caller.
			AppLog.logError(outer.tag, "\u5f02\u5e38\u5df2\u6355\u83b7.", e);
		}
    }

    private final SysClientJsImpl outer;
}
