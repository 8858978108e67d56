package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

import cn.com.brinevik.mbank.common.AppConfig;

/**
 * Does the same as CancelResultClickListener: result -111, finish, slide animation, and
 * exitRequested cleared.
 */
final class FinishClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	
	FinishClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 设置返回结果码
		activity.currentActivity.setResult(-111);

		// 关闭Activity
		activity.currentActivity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

		AppConfig.exitRequested = false;
		
	}

}
