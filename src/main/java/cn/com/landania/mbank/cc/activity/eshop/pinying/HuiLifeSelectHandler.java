/*
 * Adds no message handling; HuiLifeCitySelectActivity uses it to post and cancel its hint-hiding
 * task.
 */
package cn.com.landania.mbank.cc.activity.eshop.pinying;

import android.os.Handler;

final class HuiLifeSelectHandler extends Handler {
	final HuiLifeCitySelectActivity activity;
	HuiLifeSelectHandler(HuiLifeCitySelectActivity activity) {
		this.activity = activity;
	}
}
