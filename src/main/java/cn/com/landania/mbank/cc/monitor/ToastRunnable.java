/*
 * Shows a short toast telling the user the app has moved to the background. ForegroundCheckTask
 * starts it on a new thread.
 */
package cn.com.landania.mbank.cc.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class ToastRunnable implements Runnable {

	final ForegroundCheckTask task;
	
	ToastRunnable(ForegroundCheckTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		final Context context = task.service.getApplicationContext();
		// Toast needs a thread with a Looper, so the work is posted to the main looper instead of
		// running on this thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(
						context,
						"温馨提示：安和信用卡手机银行已经切换到后台", Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

}
