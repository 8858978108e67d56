/*
 * Foreground service that checks once per second, through a Timer running ForegroundCheckTask,
 * whether this app is still in front. The task reads this service's activityManager and updates
 * the shared static enabled flag. The timer is scheduled on the first start command only and
 * cancelled when the service is destroyed.
 */
package cn.com.landania.mbank.cc.monitor;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.com.landania.mbank.cc.AppLog;

import java.util.Timer;
import java.util.TimerTask;

public class CMBCMonitorService extends Service {
	ActivityManager activityManager;

	private long initialDelay = 0;
	/**
	 * Polling starts at once (delay 0) and then repeats every 1000 ms.
	 */
	private long period = 1000l;
	private Timer timer;
	
	private boolean started;
	private TimerTask timerTask;
	
	/**
	 * True while the app is treated as being in the foreground. ForegroundCheckTask clears it when
	 * the app leaves and sets it again on return, and push handling reads it through isEnabled.
	 */
	static boolean enabled = true;
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public CMBCMonitorService() {
		super();
		started = false;
		timer = new Timer();
		timerTask = new ForegroundCheckTask(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		try {
			if (activityManager != null) {
				activityManager = null;
			}
			if (timer != null) {
				timer.cancel();
				started = false;
			}
		} catch (Exception ex) {
			AppLog.log("CMBCMonitorService", "onDestroy() error", ex);
		}
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// The started guard matters because onStartCommand can be called many times, and
			// scheduling the same TimerTask a second time throws IllegalStateException.
			if (!started) {
				Notification notification = new Notification();
				startForeground(19901008, notification);
				// activityManager must be set before scheduling, because the task uses it on its
				// first run at delay 0.
				activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
				timer.scheduleAtFixedRate(timerTask, initialDelay, period);
				started = true;
			}
		} catch (Exception ex) {
			AppLog.log("CMBCMonitorService", "onStartCommand() error", ex);
		}
		return super.onStartCommand(intent, flags, startId);
	}

}
