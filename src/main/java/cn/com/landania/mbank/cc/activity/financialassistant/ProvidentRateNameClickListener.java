/*
 * Opens the rate list for the provident part of a combined loan, using loadType 3 and rateType 2.
 * It differs from the commercial picker only in rateType.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.view.View;

/**
 * 组合贷款中选择公积金利率：打开利率列表，结果回到 onActivityResult（请求码 1）
 */
final class ProvidentRateNameClickListener implements View.OnClickListener {
	final LoadHouseActivity activity;

	ProvidentRateNameClickListener(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LoadRateListActivity.class);
		intent.putExtra("loadType", 3);
		intent.putExtra("rateType", 2);
		activity.startActivityForResult(intent, 1);
		// Passing 0 and 0 disables the screen transition animations.
		activity.overridePendingTransition(0, 0);
	}
}
