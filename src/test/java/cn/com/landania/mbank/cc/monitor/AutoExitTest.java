/*
 * Fakes a device where another app's task is on top and this app's process is in the background,
 * then starts CMBCMonitorService. It polls the alarm manager for the exit alarm and checks its
 * time, its target and that monitoring was switched off. It then runs the alarm's receiver under a
 * security manager that turns System.exit into an exception, and checks the sign-out, the restart
 * of MainActivity and the stopped monitor service.
 */
package cn.com.landania.mbank.cc.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.security.Permission;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.ExitBroadcastReciever;
import cn.com.landania.mbank.cc.MainActivity;

/**
 * CMBCMonitorService sees another app's task on top while this app is in the background: it
 * arms ExitTimer's alarm for ExitBroadcastReciever, whose broadcast signs out and ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoExitTest {
	/**
	 * Kept in a field so tearDown can destroy the service even when an assert fails.
	 */
	private ServiceController<CMBCMonitorService> service;

	@After
	public void tearDown() {
		// Null when the test failed before building the service.
		if (service != null) {
			service.destroy();
		}
		// Both statics outlive the test: the timer may still be armed and enabled was set false by
		// the service, which would change any later test.
		ExitTimer.stopExitTimer();
		CMBCMonitorService.enabled = true;
	}

	/** Keeps the test JVM alive when the sign-out ends the process with System.exit. */
	@SuppressWarnings("removal")
	private static final class NoExit extends SecurityManager {
		/**
		 * Permits every other check, so installing this manager only changes System.exit.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The status goes into the message so the test can check that the exit code was 0.
			throw new SecurityException("exit " + status);
		}
	}

	@SuppressWarnings("removal")
	@Test
	public void backgroundArmsExitAndItsBroadcastSignsOut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
				app.getPackageName(), 1, null);
		// Background importance for this app's own process, together with a foreign top task, is
		// the case the service reacts to.
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
		shadowOf(am).setProcesses(Collections.singletonList(process));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

		// Read before the service starts, so the alarm's trigger time can be measured from it.
		long start = System.currentTimeMillis();
		service = Robolectric.buildService(CMBCMonitorService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = null;
		// Up to 180 polls of 25 ms, about 4.5 seconds, for the service to arm the alarm.
		for (int i = 0; i < 180 && alarm == null; i++) {
			Thread.sleep(25);
			alarm = shadowOf(alarms).getNextScheduledAlarm();
		}
		assertNotNull(alarm);
		assertFalse(CMBCMonitorService.isEnabled());
		// The alarm must fire 180000 ms, three minutes, after start, give or take 5 seconds for
		// the time taken to start the service.
		assertTrue(Math.abs(alarm.triggerAtTime - start - 180000) < 5000);
		Intent exit = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(ExitBroadcastReciever.class.getName(), exit.getComponent().getClassName());

		// Marked signed in first, so the sign-out done by the broadcast can be seen.
		UserSession.getInstance().setLoggedIn(true);
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new NoExit());
		try {
			// System.exit throws here from NoExit; if the receiver returns without exiting, no
			// exception is thrown and the asserts below still run.
			new ExitBroadcastReciever().onReceive(app, exit);
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The earlier manager is put back even when the assert in the catch fails.
			System.setSecurityManager(previous);
		}
		assertFalse(UserSession.getInstance().isLoggedIn());
		Intent restart = null;
		// Every started activity is drained and the last MainActivity intent is kept, so other
		// screens started on the way do not matter.
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;) {
			if (MainActivity.class.getName().equals(next.getComponent().getClassName())) {
				restart = next;
			}
		}
		assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(restart.getBooleanExtra("isExitApp", false));
		assertEquals(CMBCMonitorService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}
