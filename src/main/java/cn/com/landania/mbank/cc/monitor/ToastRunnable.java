package cn.com.landania.mbank.cc.monitor;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final ForegroundCheckTask task;
	
	ToastRunnable(ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Looper.prepare();
		Context context = task.service.getApplicationContext();
		Toast.makeText(
				context,
				"温馨提示：安和信用卡手机银行已经切换到后台", Toast.LENGTH_SHORT)
				.show();
		Looper.loop();
	}

}
