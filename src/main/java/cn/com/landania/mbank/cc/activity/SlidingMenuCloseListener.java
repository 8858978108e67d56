/*
 * Callback whose a() logs a page-closed message and sets the shared static AppConfig.sideMenuState
 * to 2; the open listener sets the same field to 1.
 */
package cn.com.landania.mbank.cc.activity;

import android.util.Log;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.slidingmenu.lib.h;

final class SlidingMenuCloseListener implements
		h {
	final SlidingMenuBaseActivity activity;

	SlidingMenuCloseListener(
			SlidingMenuBaseActivity paramSlidingMenuBaseActivity) {
		this.activity = paramSlidingMenuBaseActivity;
	}

	public final void a() {
		Log.i(this.activity.logTag, "页面关闭");
		AppConfig.sideMenuState = 2;
	}
}
