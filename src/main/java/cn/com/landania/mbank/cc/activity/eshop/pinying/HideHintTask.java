/*
 * Hides EshopCitySelectActivity's letter hint; it is posted with a one-second delay after each
 * sidebar letter.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.view.View;

final class HideHintTask implements Runnable {
	final EshopCitySelectActivity activity;
	HideHintTask(EshopCitySelectActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.hintView.setVisibility(View.GONE);
	}
}
