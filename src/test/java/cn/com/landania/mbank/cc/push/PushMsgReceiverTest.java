/*
 * Sends the push SDK's broadcast with a JSON payload while no screen of the app is current, and
 * checks that exactly one notification results. The notification's tap intent is then started as
 * CmbcPushService by hand. The test checks that the service opens MainActivity with a PushData
 * built from the payload.
 */
package cn.com.landania.mbank.cc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.MainActivity;

/**
 * The push SDK's broadcast, sent as the SDK would: the payload becomes a notification whose tap
 * runs CmbcPushService, which opens the app's start with the push (no screen of the app is open).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgReceiverTest {

	@Test
	public void payloadNotifiesAndItsTapOpensTheAppWithThePush() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A null current activity is the no-screen case, in which the tap must open the app's
		// start screen.
		AppManager.getInstance().setCurrentActivity(null);
		Intent push = new Intent("com.igexin.sdk.action.cn.com.landania.mbank.cc");
		push.putExtra("action", 10001);
		push.putExtra("taskid", "T1");
		push.putExtra("messageid", "M1");
		// The payload's keys map onto PushData as the asserts below show: t "1" becomes type, tt
		// "账单" becomes title, and a "您的账单已出" becomes alertText and the ticker text.
		push.putExtra("payload", "{\"t\":\"1\",\"u\":\"app/08/0801/07.jsp\",\"tt\":\"账单\",\"a\":\"您的账单已出\"}"
				.getBytes("UTF-8"));

		app.sendBroadcast(push);
		// Idling the main looper delivers the broadcast and lets the receiver post its
		// notification before the asserts.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("您的账单已出", String.valueOf(n.tickerText));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(CmbcPushService.class.getName(), tap.getComponent().getClassName());

		// The tap's PendingIntent is not fired; its saved intent starts the service directly,
		// which runs the same code a tap would.
		Robolectric.buildService(CmbcPushService.class, tap).create().startCommand(0, 1);

		// The first activity started after the service ran must be the app's start screen,
		// carrying the push as push_data.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
		PushData data = opened.getParcelableExtra("push_data");
		assertEquals("1", data.type);
		assertEquals("您的账单已出", data.alertText);
		assertEquals("账单", data.title);
	}
}
