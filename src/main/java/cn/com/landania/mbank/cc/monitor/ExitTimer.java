/*
 * Static one-shot alarm that, once started, broadcasts to ExitBroadcastReciever three minutes
 * later unless it is stopped first. ForegroundCheckTask starts it when the app leaves the
 * foreground and stops it when the app returns. The started flag makes repeated starts no-ops, so
 * the deadline is not pushed back while the app stays in the background.
 */
package cn.com.landania.mbank.cc.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.ExitBroadcastReciever;

import java.util.Calendar;

public final class ExitTimer {

	private static boolean started;
	private static PendingIntent pendingIntent;
	private static AlarmManager alarmManager;
	private static Calendar calendar;
	static {
		started = false;
		pendingIntent = null;
		alarmManager = null;
		calendar = null;
	}

	/**
	 * Cancels the pending alarm. It does nothing unless the timer was started, and it clears the
	 * flag so the next start schedules a new alarm.
	 */
	public static void stopExitTimer() {
		try {
			if (started) {
				if (alarmManager != null && pendingIntent != null) {
					alarmManager.cancel(pendingIntent);
				}
				started = false;
			}
		} catch (Exception e) {
			AppLog.log("AppAutoExit", "stopExitTimer error", e);
		}
	}

	public static void startExitTimer(Context context) {
		try {
			if (!started) {
				// The calendar, pending intent and alarm manager are created on the first start
				// and reused afterwards.
				if (calendar == null) {
					calendar = Calendar.getInstance();
				}
				if (pendingIntent == null) {
					pendingIntent = PendingIntent.getBroadcast(context, 0,
							new Intent(context, ExitBroadcastReciever.class), 0);
				}
				if (alarmManager == null) {
					alarmManager = (AlarmManager) context
							.getSystemService(Context.ALARM_SERVICE);
				}
				calendar.setTimeInMillis(System.currentTimeMillis());
				// 30 * 6 adds 180 seconds, so a start at 12:00:00 makes the broadcast due at
				// 12:03:00. RTC_WAKEUP wakes the device if it is asleep.
				calendar.add(Calendar.SECOND, 30 * 6);
				alarmManager.set(AlarmManager.RTC_WAKEUP,
						calendar.getTimeInMillis(), pendingIntent);
				started = true;
			}
		} catch (Exception e) {
			AppLog.log("AppAutoExit", "startExitTimer error", e);
		}
	}

}
