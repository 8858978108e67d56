/*
 * Stops the bell icon's frame animation and resets its background to the still bell image. A
 * background that is not an AnimationDrawable throws ClassCastException, which is logged, and the
 * reset still runs.
 */
package cn.com.landania.mbank.cc.activity;

import android.graphics.drawable.AnimationDrawable;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;

final class StopAnimationRunnable implements Runnable {
	final MBankMainView view;

	StopAnimationRunnable(MBankMainView view) {
		this.view = view;
	}

	public final void run() {
		try {
			AnimationDrawable animationDrawable = (AnimationDrawable) this.view.bellIcon
					.getBackground();
			if (animationDrawable != null)
				animationDrawable.stop();
		} catch (ClassCastException e) {
			AppLog.error(this.view.logTag, e.getMessage(), e);
		}
		YTActivity.setViewBackground(this.view.bellIcon,
				R.drawable.icon_bell_slow);
	}
}
