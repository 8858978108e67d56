/*
 * Hides HuiLifeCitySelectActivity's letter hint; it is posted through that activity's handler one
 * second after each sidebar letter.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.view.View;

final class HideHuiLifeHintTask implements Runnable {
	final HuiLifeCitySelectActivity activity;
	HideHuiLifeHintTask(HuiLifeCitySelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.hintView.setVisibility(View.GONE);
	}
}
