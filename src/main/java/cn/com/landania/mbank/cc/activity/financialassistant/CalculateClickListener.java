/*
 * Click listener that recomputes the combined loan through LoadHouseActivity's static
 * calculateCombinedLoan, passing the activity it was built with.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * 组合贷款“计算”
 */
final class CalculateClickListener implements View.OnClickListener {
	final LoadHouseActivity activity;

	CalculateClickListener(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LoadHouseActivity.calculateCombinedLoan(activity);
	}
}
