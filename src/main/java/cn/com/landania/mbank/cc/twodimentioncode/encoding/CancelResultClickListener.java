/*
 * Click listener that ends the screen through the activity's currentActivity, then applies the
 * exit transition on the activity itself.
 */
package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import android.view.View;

import cn.com.brinevik.mbank.common.AppConfig;

/**
 * Closes the host with result -111 and clears AppConfig.exitRequested.
 */
final class CancelResultClickListener implements View.OnClickListener {

	/**
	 * CaptureActivity.
	 */
	final CaptureActivity activity;

	/**
	 * 构造方法.
	 *
	 * @param activity
	 *            用的CaptureActivity
	 */
	CancelResultClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 设置返回结果码
		this.activity.currentActivity.setResult(-111);

		// 关闭Activity
		this.activity.currentActivity.finish();

		// Must come right after finish() so the slide pair replaces the default exit animation.
		this.activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);

		// The field is static, so this reset is seen across the whole app.
		AppConfig.exitRequested = false;

	}

}
