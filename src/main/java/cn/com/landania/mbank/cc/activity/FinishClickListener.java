/*
 * Click handler that only finishes the history list activity, with no result or extras.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final SettingHisListActivity activity;

	FinishClickListener(SettingHisListActivity paramSettingHisListActivity) {
		this.activity = paramSettingHisListActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
