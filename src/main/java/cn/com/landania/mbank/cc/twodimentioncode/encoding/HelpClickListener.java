package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

final class HelpClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	HelpClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Runs HelpMessageTask on the host activity's UI thread.
	 */
	@Override
	public final void onClick(View v) {
		//使用主线程进行操作
		activity.currentActivity.runOnUiThread(new HelpMessageTask(this));
	}

}
