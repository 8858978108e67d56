/*
 * Handles a button click in YTActivityFirst. When the session's capture type is twoCodePay, it
 * starts the capture screen by action string and finishes the activity. Otherwise it returns
 * result code -111, finishes with a slide animation and clears the global exit flag.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.view.View;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.model.UserSession;

/**
 * YTActivityFirst 的按钮触击事件监听器。
 * 
 * 
 */
final class YTActivityFirstClickListener implements View.OnClickListener {
	
	
	final YTActivityFirst firstActivity;
	

	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 *
	 * @param firstActivity
	 */
	YTActivityFirstClickListener(YTActivityFirst firstActivity) {
		this.firstActivity = firstActivity;
	}
	
	

	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// The null check comes first, so a session with no capture type takes the ordinary close
		// path.
		if (UserSession.getInstance().getCaptureType() != null && UserSession.getInstance().getCaptureType().equals("twoCodePay")) {
			Intent intent = new Intent();
			intent.setAction("cn.com.landania.mbank.cc.encoding.captureView");
			firstActivity.startActivity(intent);
			firstActivity.activity.finish();
		} else {
			firstActivity.activity.setResult(-111);
			firstActivity.activity.finish();
			firstActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

			AppConfig.exitRequested = false;
		}
	}

}
