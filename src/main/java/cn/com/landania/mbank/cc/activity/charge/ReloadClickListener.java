/*
 * Retries the first-level load. It shows the loading indicator, then starts a fresh
 * LoadMenu1Thread, whose handler message later closes the indicator.
 */
package cn.com.landania.mbank.cc.activity.charge;

import android.view.View;

/**
 * 重新加载按钮点击事件
 */
final class ReloadClickListener implements View.OnClickListener {

	final ChargeStandardView view;

	ReloadClickListener(ChargeStandardView chargeStandardView) {
		this.view = chargeStandardView;
	}

	@Override
	public final void onClick(View v) {
		view.showDefaultLoading();
		new LoadMenu1Thread(view).start();
	}
}
