/*
 * Click handler that removes the warning overlay view from the window manager while it is showing.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class RemoveViewClickListener implements View.OnClickListener {
	RemoveViewClickListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(View v) {
		try {
			// The flag is cleared only after removal succeeds. An exception from removeView is
			// logged and leaves warningShown true.
			if (this.activity.warningShown) {
				this.activity.windowManager
						.removeView(this.activity.warningView);
				this.activity.warningShown = false;
			}
		} catch (Exception e) {
			AppLog.error(this.activity.logTag, e.getMessage(), e);
			e.printStackTrace();
		}
	}
}
