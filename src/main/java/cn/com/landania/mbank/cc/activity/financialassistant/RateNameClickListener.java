/*
 * Opens the rate list for a plain commercial or provident loan. It passes the activity's current
 * loanType and rateType 0, meaning no combined-loan part.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.view.View;

/**
 * 点击利率名称选择利率：打开利率列表，结果回到 onActivityResult（请求码 1）
 */
final class RateNameClickListener implements View.OnClickListener {
	final LoadHouseActivity activity;

	RateNameClickListener(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LoadRateListActivity.class);
		// Read at click time, so the list matches whichever loan type is selected at that moment.
		intent.putExtra("loadType", activity.loanType);
		intent.putExtra("rateType", 0);
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(0, 0);
	}
}
