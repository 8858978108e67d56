/*
 * Posted through the activity's handler once SaveMenuTask has saved. It hides the loading
 * indicator, opens MBankMainView and finishes AddMenuActivity.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.Intent;

import cn.com.landania.mbank.cc.activity.MBankMainView;

final class OpenMainTask implements Runnable {
	private final SaveMenuTask task;

	OpenMainTask(SaveMenuTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.listener.activity.activity.cancelLoading();//隐藏加载框
		Intent intent = new Intent(task.listener.activity,MBankMainView.class);
		task.listener.activity.startActivity(intent);//打开首页
		task.listener.activity.finish();
	}
}
