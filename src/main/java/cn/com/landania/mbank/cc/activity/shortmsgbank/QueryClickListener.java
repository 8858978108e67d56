/*
 * Shows the activity's loading indicator and starts a RefreshThread, whose message to
 * ResultHandler later closes that indicator.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class QueryClickListener implements View.OnClickListener {
	final ChuXuMoneyToMoneyActivity activity;

	QueryClickListener(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.showDefaultLoading();
		(new RefreshThread(activity)).start();
	}
}
