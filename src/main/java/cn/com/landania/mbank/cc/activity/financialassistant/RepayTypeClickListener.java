/*
 * Toggles the commercial loan's repay type, relabels the button and recalculates straight away.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.view.View;

/**
 * 商业/公积金贷款还款方式切换：1 等额本息，2 等额本金
 */
final class RepayTypeClickListener implements View.OnClickListener {
	final LoadHouseActivity activity;

	RepayTypeClickListener(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Any value other than 1, including an unset 0, switches to 1 (等额本息).
		if (activity.commercialRepayType == 1) {
			activity.commercialRepayType = 2;
			activity.repayTypeButton.setText("等额本金");
		} else {
			activity.commercialRepayType = 1;
			activity.repayTypeButton.setText("等额本息");
		}
		LoadHouseActivity.calculateCommercialLoan(activity);
	}
}
