/*
 * Posted to the activity's handler once SaveAccountMenuTask has written the selection. It hides
 * the loading indicator, starts MBankMainView and finishes the current activity, all reached
 * through task.listener.activity.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.Intent;

import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * 确定保存之后转到首页
 */
final class NavigateToMainRunnable implements Runnable {
	final SaveAccountMenuTask task;

	NavigateToMainRunnable(SaveAccountMenuTask saveaccountmenutask) {
		super();
		task = saveaccountmenutask;
	}

	public final void run() {
		task.listener.activity.activity.cancelLoading();
		task.listener.activity.startActivity(new Intent(
				task.listener.activity, MBankMainView.class));
		task.listener.activity.finish();
	}
}
