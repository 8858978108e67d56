/*
 * Dialog button listener that, whichever button is pressed, logs out through AppManager with the
 * activity's application context; neither the dialog nor which is read.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.DialogInterface;

import cn.com.landania.mbank.cc.AppManager;

/**
 * AppUpdateActivity 弹出框的按钮监听事件。
 * 
 *
 */

final class ForcedUpdateLogoutListener implements DialogInterface.OnClickListener {

	
	final AppUpdateActivity activity;

	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 */
	ForcedUpdateLogoutListener(AppUpdateActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppManager.getInstance().logout(activity.getApplicationContext());
	}

}
