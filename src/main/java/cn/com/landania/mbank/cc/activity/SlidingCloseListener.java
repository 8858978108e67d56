package cn.com.landania.mbank.cc.activity;

import cn.com.brinevik.slidingmenu.lib.h;

/**
 * Listener implementation whose callback dismisses the activity's warning overlay.
 */
final class SlidingCloseListener implements h {
	SlidingCloseListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void a() {
		this.activity.dismissWarningOverlay();
	}
}
