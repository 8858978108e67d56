/*
 * Once-per-second check that compares the top task's package and this app's process importance to
 * decide whether the app has left the foreground. On leaving, it shows a toast (skipped for one
 * specific package), clears CMBCMonitorService.enabled and starts ExitTimer. On returning, it
 * stops the timer and sets the flag again. The leaving branch runs only while enabled is true, so
 * the toast and the timer start happen once per departure, not every second.
 */
package cn.com.landania.mbank.cc.monitor;

import android.app.ActivityManager;
import android.content.ComponentName;

import cn.com.landania.mbank.cc.AppLog;

import java.util.List;
import java.util.TimerTask;

final class ForegroundCheckTask extends TimerTask {

	final CMBCMonitorService service;

	ForegroundCheckTask(CMBCMonitorService service) {
		super();
		this.service = service;
	}

	/**
	 * Scans all running processes, and the last entry whose name matches decides. Foreground or
	 * visible importance counts as in front, and no match yields false.
	 */
	private boolean isAppForeground(String packageName) {
		boolean isForeground = false;
		List<ActivityManager.RunningAppProcessInfo> apps = service.activityManager
				.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : apps) {
			if (packageName.equals(info.processName))
				if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
						|| info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
					isForeground = true;
				} else {
					isForeground = false;
				}
		}
		return isForeground;
	}

	public final void run() {
		try {
			List<ActivityManager.RunningTaskInfo> tasks = service.activityManager
					.getRunningTasks(1);
			// An empty task list makes get(0) throw. The catch below logs it, so the exception
			// does not escape and cancel the timer.
			ActivityManager.RunningTaskInfo task = tasks.get(0);
			ComponentName activity = task.topActivity;
			String packageName = activity.getPackageName();
			if (!"cn.com.landania.mbank.cc".equals(packageName)) {
				if(CMBCMonitorService.enabled){
					// A different top package is not enough on its own: if this app's process is
					// still foreground or visible, the exit timer is stopped instead.
					if(isAppForeground("cn.com.landania.mbank.cc")){
						CMBCMonitorService.enabled = true;
						ExitTimer.stopExitTimer();
					}else {
						if(!"com.tencent.mm".equals(packageName)) {
							new Thread(new ToastRunnable(this)).start();
						}
						CMBCMonitorService.enabled = false;
						ExitTimer.startExitTimer(service.getApplicationContext());
					}
				}
			} else if (isAppForeground("cn.com.landania.mbank.cc")) {
				ExitTimer.stopExitTimer();
				CMBCMonitorService.enabled = true;
			}
		} catch (Exception ex) {
			AppLog.log("CMBCMonitorService", "mTimerTask.run() error", ex);
		}
	}

}
