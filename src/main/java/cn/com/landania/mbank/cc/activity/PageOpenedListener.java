/*
 * Listener implementation whose callback logs that a page opened and then runs the activity's
 * secure-network check.
 */
package cn.com.landania.mbank.cc.activity;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.slidingmenu.lib.k;

final class PageOpenedListener implements k {
	PageOpenedListener(YTActivity activity) {
		this.activity = activity;
	}
	final YTActivity activity;
	@Override
	public final void a() {
		AppLog.debug(this.activity.logTag, "页面打开");
		this.activity.checkSecureNetwork();
	}
}
