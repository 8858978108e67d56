/*
 * Handles two message codes for the main view: what 2 shows the ad-load failure toast, and what 16
 * posts an AdRotateRunnable on view.handler to run 5000 ms later. Other codes are ignored.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.landania.mbank.cc.R;

/**
 * 切换广告页
 */
final class AdRotationHandler extends Handler {
	final MBankMainView view;

	AdRotationHandler(MBankMainView view) {
		this.view = view;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// The duration literal 1 is Toast.LENGTH_LONG.
			Toast.makeText(this.view.currentActivity, R.string.loadad_exce, 1).show();
			break;
		case 16:
			view.handler.postDelayed(new AdRotateRunnable(this), 5000L);
			break;
		default:
			break;
		}
	}
}
