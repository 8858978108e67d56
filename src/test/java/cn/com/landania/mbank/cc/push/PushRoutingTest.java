package cn.com.landania.mbank.cc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.landania.mbank.cc.AppManager;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.account.MBankHome;
import cn.com.landania.mbank.cc.prefs.Preferences;

/**
 * A push for a page of the bank, end to end: the SDK's broadcast, the notification, its tap
 * (CmbcPushService) and JumpUtil opening the page, from a closed app (through the start and the home
 * screen) and with the started app's home screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
	}

	/** Sends the SDK's payload broadcast and returns the intent the notification's tap starts. */
	private Intent pushAndTap() throws Exception {
		Intent push = new Intent("com.igexin.sdk.action.cn.com.landania.mbank.cc");
		push.putExtra("action", 10001);
		push.putExtra("taskid", "T2");
		push.putExtra("messageid", "M2");
		push.putExtra("payload", ("{\"t\":\"1\",\"u\":\"/app/08/0801/07.jsp\",\"urlParam\":\"billMonth=201305\","
				+ "\"tt\":\"账单\",\"a\":\"您的账单已出\"}").getBytes("UTF-8"));
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	/** The bill page the push names, opened in the web container. */
	private void assertOpensBillPage(Intent page) throws Exception {
		assertNotNull(page);
		assertEquals("action_url_str_comm", page.getStringExtra("load_url"));
		assertEquals("账单", page.getStringExtra("titleName"));
		MBankHome home = (MBankHome) StartFlow.open(page);
		StartFlow.run(100);
		String loaded = shadowOf((android.webkit.WebView) StartFlow.field(home, "pageWebView")).getLastLoadedUrl();
		assertTrue(loaded, loaded.startsWith(server.ccRoot() + "app/08/0801/07.jsp?billMonth=201305"));
	}

	@Test
	public void pushWithNoScreenOpenStartsTheAppAndOpensItsPage() throws Exception {
		AppManager.getInstance().setCurrentActivity(null);
		// Not the first start after installing (that one goes to the home screen by the menu set-up).
		Preferences.getInstance(app).resetFlag("isFirstCome");
		Intent tap = pushAndTap();
		Robolectric.buildService(CmbcPushService.class, tap).create().startCommand(0, 1);
		Intent start = StartFlow.nextStarted();
		assertNotNull(start);

		StartFlow.open(start);
		Intent main = StartFlow.waitForStartOf(MBankMainView.class, 20000);
		assertNotNull("the start opened no home screen", main);
		StartFlow.open(main);
		// The home screen hands the push on to JumpUtil half a second after it shows.
		assertOpensBillPage(StartFlow.waitForStartOf(MBankHome.class, 60000));
	}

	@Test
	public void pushWithAScreenOpenOpensItsPageFromThatScreen() throws Exception {
		MBankMainView open = StartFlow.startToHome();
		assertEquals(open, AppManager.getInstance().getCurrentActivity());
		Intent tap = pushAndTap();
		Robolectric.buildService(CmbcPushService.class, tap).create().startCommand(0, 1);

		// The page opens at once from the open screen (past the home screen that the splash opens a second time).
		Intent page = StartFlow.nextStarted();
		while (page != null && StartFlow.target(page) == MBankMainView.class) {
			page = StartFlow.nextStarted();
		}
		assertEquals("app/08/0801/07.jsp?billMonth=201305", ServerUrls.pagePaths.get("action_url_str_comm"));
		assertOpensBillPage(page);
	}
}
