/*
 * Runs the activity's formatAmount when the watched view loses focus (flag false); gaining focus
 * does nothing.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class AmountFocusListener implements android.view.View.OnFocusChangeListener {
	final ChuXuMoneyToMoneyActivity activity;

	AmountFocusListener(ChuXuMoneyToMoneyActivity chuxumoneytomoneyactivity) {
		super();
		activity = chuxumoneytomoneyactivity;
	}

	@Override
	public final void onFocusChange(View view, boolean flag) {
		if (!flag)
			activity.formatAmount();
	}
}
