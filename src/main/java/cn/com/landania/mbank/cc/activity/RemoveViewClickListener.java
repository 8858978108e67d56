package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.landania.mbank.cc.AppLog;

final class RemoveViewClickListener implements View.OnClickListener {
	RemoveViewClickListener(YTActivity activity) {
		this.activity=activity;
	}
	final YTActivity activity;
	@Override
	public final void onClick(View v) {
		try {
			if (((YTActivity)this.activity).warningShown) {
				((YTActivity)this.activity).windowManager
						.removeView(((YTActivity)this.activity).warningView);
				((YTActivity)this.activity).warningShown = false;
			}
		} catch (Exception e) {
			AppLog.error(this.activity.logTag, e.getMessage(), e);
			e.printStackTrace();
		}
	}
}
