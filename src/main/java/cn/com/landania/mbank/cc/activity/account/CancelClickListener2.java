package cn.com.landania.mbank.cc.activity.account;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class CancelClickListener2 implements View.OnClickListener {
	
	final WebActivityWithoutBottom activity;
	
	CancelClickListener2(WebActivityWithoutBottom activity) {
        this.activity = activity;
    }

	@Override
	public final void onClick(View view) {
		AppLog.info(activity.logTag2, "取消。。。。");
		activity.dialog.cancel();
	}
	
}
