/*
 * Click listener that finishes the given SuspensionWebActivity when its view is tapped.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final SuspensionWebActivity activity;

	FinishClickListener(SuspensionWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
