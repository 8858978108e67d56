/*
 * Logs the activity's current end date and opens a date picker seeded with endYear, endMonth and
 * endDay; the picked date goes to a DateSetListener built around this listener, which keeps the
 * activity reachable.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.support.DialogUtil;

final class AccountDetailDatePickListener implements View.OnClickListener {
	AccountDetailDatePickListener(AccountDetailSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		AppLog.log(activity.tag, "初始的日期Date:"+ activity.endYear + "-"+ activity.endMonth + "-" + activity.endDay);
		DialogUtil.showDatePicker(activity.context, activity.endYear, activity.endMonth, activity.endDay, new DateSetListener(this)); 
	}

	 final AccountDetailSearchActivity activity;
}
