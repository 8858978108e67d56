/*
 * Logs through the owning activity's logTag and sets the static AppConfig.sideMenuState to 1.
 * PageCloseListener sets the same field to 2, so whichever runs last decides the value.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.util.Log;

import cn.com.brinevik.mbank.common.AppConfig;

/**
 * On page open, sets the shared AppConfig.sideMenuState to 1.
 */
final class PageOpenListener implements cn.com.brinevik.slidingmenu.lib.k{
	
	/**
	 * Used only for its logTag.
	 */
	final BaseActivity activity;
	
	PageOpenListener(BaseActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		Log.i(activity.logTag, "页面打开");
		AppConfig.sideMenuState = 1;
	}

}
