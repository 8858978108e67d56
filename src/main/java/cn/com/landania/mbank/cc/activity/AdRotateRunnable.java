/*
 * Steps the main view's ad pager on a timer. AdRotationHandler posts this runnable on view.handler
 * 5000 ms after a what 16 message. Each run ends by sending what 16 to view.uiHandler, unless
 * menuLoaded is true, in which case run sends nothing. The page only advances while needRefresh is
 * true.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Message;

final class AdRotateRunnable implements Runnable {
	final AdRotationHandler handler;

	AdRotateRunnable(AdRotationHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		if (!this.handler.view.menuLoaded) {
			if (this.handler.view.needRefresh) {
				AdRotationHandler adRotationHandler = this.handler;
				// Advances currentPage and wraps to 0 at pageViews.size(). For example, with 3 pages,
				// page 2 becomes 0.
				adRotationHandler.view.currentPage = (1 + adRotationHandler.view.currentPage);
				if (this.handler.view.currentPage == this.handler.view.pageViews.size()) {
					adRotationHandler = this.handler;
					adRotationHandler.view.currentPage = 0;
				}
				// With one page the index wraps to 0 on every step, so no page message is sent.
				// The message carries only arg1, and its what stays 0.
				if (this.handler.view.pageViews.size() > 1) {
					Message msg = this.handler.view.handler.obtainMessage();
					msg.arg1 = this.handler.view.currentPage;
					msg.sendToTarget();
				}
			}
			this.handler.view.uiHandler.sendEmptyMessage(16);
		}
	}
}
