/*
 * Callback whose a() logs a page-opened message and sets the shared static AppConfig.sideMenuState
 * to 1; the close listener sets the same field to 2.
 */
package cn.com.landania.mbank.cc.activity;

import android.util.Log;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.slidingmenu.lib.k;

final class SlidingMenuOpenListener implements k {
	final SlidingMenuBaseActivity activity;

	SlidingMenuOpenListener(SlidingMenuBaseActivity paramSlidingMenuBaseActivity) {
		this.activity = paramSlidingMenuBaseActivity;
	}

	public final void a() {
		Log.i(this.activity.logTag, "页面打开");
		AppConfig.sideMenuState = 1;
	}
}
