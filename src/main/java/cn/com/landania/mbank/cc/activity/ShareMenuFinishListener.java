/*
 * Click handler that closes the share menu activity without performing any share action.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class ShareMenuFinishListener implements View.OnClickListener {
	final ShareMenuActivity activity;

	ShareMenuFinishListener(ShareMenuActivity paramShareMenuActivity) {
		this.activity = paramShareMenuActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
