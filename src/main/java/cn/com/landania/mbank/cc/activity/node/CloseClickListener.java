/*
 * Closes the map screen on a click by finishing the activity's current activity, then sets a
 * slide-in-left and slide-out-right transition.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
	final AtmWebMapActivity activity;

	CloseClickListener(AtmWebMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.currentActivity.finish();
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
