/*
 * Moves from the first hazard-hint screen to the main view, reusing the activity's homeIntent with
 * an explicit action string, and then closes the hint screen.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

/**
 * 进入按钮监听器
 * 
 *
 */

final class HazardHintEnterListener implements View.OnClickListener {

	final HazardHintActivityFirst activity;
	
	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 *
	 * @param activity
	 */
	HazardHintEnterListener(HazardHintActivityFirst activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		activity.homeIntent.setAction("cn.com.landania.mbank.cc.activity.MBankMainView");
		activity.startActivity(activity.homeIntent);
		// Passing 0, 0 turns off the transition animation.
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}

}
