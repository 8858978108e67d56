/*
 * Handles a cancel click for a CMBCBaseActivity. It clears the session's return URL, returns
 * result code -111 to the caller, closes the activity with a slide animation and resets the global
 * exit flag.
 */
package cn.com.landania.mbank.cc.activity;

import android.view.View;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.model.UserSession;

/**
 * CMBCBaseActivity 的触击监听器：结束当前activity。
 * 
 *
 */

final class BaseActivityCancelListener implements View.OnClickListener {

	final CMBCBaseActivity activity;
	
	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 */
	BaseActivityCancelListener(CMBCBaseActivity activity) {
		this.activity = activity;
	}
	
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		/*
		 * 清除用户session中的returnUrl。
		 */
		UserSession.getInstance().setReturnUrl(null);
		
		activity.setResult(-111);
		activity.finish();
		// The transition is overridden right after finish() so the slide animation applies to this
		// close.
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		AppConfig.exitRequested = false;
	}

}
