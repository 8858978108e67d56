/*
 * Logs through the owning activity's logTag and sets the static AppConfig.sideMenuState to 2.
 * PageOpenListener sets the same field to 1, so whichever runs last decides the value.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.util.Log;

import cn.com.brinevik.mbank.common.AppConfig;

/**
 * On page close, sets the shared AppConfig.sideMenuState to 2.
 */
final class PageCloseListener implements cn.com.brinevik.slidingmenu.lib.h{
	
	/**
	 * Used only for its logTag.
	 */
	final BaseActivity activity;
	
	PageCloseListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		Log.i(activity.logTag, "页面关闭");
		AppConfig.sideMenuState = 2;
	}

}
