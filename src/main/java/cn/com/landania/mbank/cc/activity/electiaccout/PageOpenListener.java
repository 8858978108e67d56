/*
 * Only logs, under the activity's log tag, that the sliding menu opened; it changes no state.
 */
package cn.com.landania.mbank.cc.activity.electiaccout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.slidingmenu.lib.OnOpenedListener;

final class PageOpenListener implements OnOpenedListener {
	final DirectSellingBankActivity activity;

	PageOpenListener(DirectSellingBankActivity theActivity) {
		this.activity = theActivity;
	}
	
	@Override
	public final void onOpened() {
		AppLog.info(this.activity.logTag, "页面打开");
	}
}
