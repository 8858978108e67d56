/*
 * Pauses ad rotation by clearing needRefresh, which AdRotateRunnable checks and MarketingLoadTask
 * sets again. It then shows the selected page's marketing ad, if there is one.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.brinevik.mbank.common.MarketingAdHandler;

final class SelectedItemClickListener implements View.OnClickListener {
	final MBankMainView view;

	SelectedItemClickListener(MBankMainView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		this.view.needRefresh = false;
		if (this.view.selectedItem != null) {
			new MarketingAdHandler(view.currentActivity)
					.showMarketingAd(this.view.selectedItem);
		}
	}
}
