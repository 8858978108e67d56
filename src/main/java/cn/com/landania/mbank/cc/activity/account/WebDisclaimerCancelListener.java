/*
 * Click listener that logs under the activity's logTag2 and cancels its dialog, which is read at
 * click time, so that field must be set before any click.
 */
package cn.com.landania.mbank.cc.activity.account;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class WebDisclaimerCancelListener implements View.OnClickListener {
	
	final WebActivityWithoutBottom activity;
	
	WebDisclaimerCancelListener(WebActivityWithoutBottom activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		AppLog.info(activity.logTag2, "取消。。。。");
		activity.dialog.cancel();
	}
	
}
