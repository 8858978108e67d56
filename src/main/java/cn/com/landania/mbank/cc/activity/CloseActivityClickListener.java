/*
 * Click handler for a close control. It clears the session's return URL, finishes the current
 * screen with result code -111, plays a slide-out animation and resets the exit-requested flag.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.model.UserSession;

final class CloseActivityClickListener implements View.OnClickListener {
	CloseActivityClickListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(View v) {
		UserSession cuserSession = UserSession.getInstance();
		cuserSession.setReturnUrl(null);
		/**
		 * 关闭webview
		 */
		activity.currentActivity.setResult(-111);
		activity.currentActivity.finish();
		// The transition is applied on the listener's own activity, not on the currentActivity
		// that was just finished.
		activity
				.overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}
}
