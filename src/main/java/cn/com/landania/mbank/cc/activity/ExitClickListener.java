/*
 * Click handler that finishes the map activity and uses the platform slide animations for the
 * exit.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final WebMapActivity activity;

	ExitClickListener(WebMapActivity paramWebMapActivity) {
		this.activity = paramWebMapActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
		// This is called right after finish() so the transition applies to this close.
		this.activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
