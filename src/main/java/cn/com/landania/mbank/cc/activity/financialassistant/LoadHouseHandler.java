/*
 * Runs loan recalculations for messages queued on this handler, on the handler's thread, by
 * calling the activity's static calculation methods. Messages 2 and 3 share one branch.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.os.Handler;
import android.os.Message;

/**
 * 利率改变后的延迟计算：1 商业/公积金贷款，2、3 组合贷款的商贷、公积金利率
 */
final class LoadHouseHandler extends Handler {
	final LoadHouseActivity activity;

	LoadHouseHandler(LoadHouseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LoadHouseActivity.calculateCommercialLoan(activity);
			break;
		case 2:
		case 3:
			LoadHouseActivity.calculateCombinedLoan(activity);
			break;
		// Any other what value is ignored, and nothing is recalculated.
		default:
			break;
		}
	}
}
