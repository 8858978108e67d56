/*
 * Opens the repayment detail list with no transition animation. The intent carries no extras, so
 * no data about the calculation travels with it.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.view.View;

/**
 * 标题栏“明细”：显示最近一次计算的还款明细
 */
final class DetailClickListener implements View.OnClickListener {
	final LoadHouseActivity activity;

	DetailClickListener(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, LoadRepayDetailListActivity.class));
		activity.overridePendingTransition(0, 0);
	}
}
