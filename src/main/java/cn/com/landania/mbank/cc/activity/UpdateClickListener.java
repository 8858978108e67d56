/*
 * Click handler that, in this order, sets the update activity's exited flag, calls
 * postNotifications, and finishes the activity.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
	final AppUpdateActivity activity;

	UpdateClickListener(AppUpdateActivity paramAppUpdateActivity) {
		this.activity = paramAppUpdateActivity;
	}

	public final void onClick(View paramView) {
		this.activity.exited = true;
		this.activity.postNotifications();
		this.activity.finish();
	}
}
