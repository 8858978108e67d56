package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.slidingmenu.lib.SlidingMenu;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * The side panel of the started home screen (RightFragment, with the login form): a swipe from the right edge opens it,
 * a tap on the content beside it closes it, and the open/close listeners run the network check and clear it again;
 * a menu that asks a signed-out user to sign in (更多服务 -> 二维码管理) opens it too.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuScreenTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MBankMainView screen;
	private String ssid;

	@Before
	public void setUp() throws Exception {
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("CafeNet");
		shadowOf(wifi).setConnectionInfo(info);
		ssid = wifi.getConnectionInfo().getSSID();
		screen = StartFlow.startToHome();
	}

	private void touch(SlidingMenu menu, int action, float x) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 100f, 0);
		menu.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void swipeOpensPanelOnUntrustedWifiAndTapClosesIt() {
		SlidingMenu menu = screen.slidingMenu;
		View panel = screen.findViewById(R.id.lefttmenumain);
		int width = menu.getWidth();
		assertTrue(width > 0);
		assertEquals(View.INVISIBLE, panel.getVisibility());

		touch(menu, MotionEvent.ACTION_DOWN, width - 4);
		touch(menu, MotionEvent.ACTION_MOVE, width / 2f);
		touch(menu, MotionEvent.ACTION_MOVE, width / 4f);
		touch(menu, MotionEvent.ACTION_UP, width / 4f);

		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(1, AppConfig.sideMenuState);
		// The opened listener checked the network: this Wi-Fi is in no trusted list, so the warning shows.
		assertTrue(screen.warningShown);

		touch(menu, MotionEvent.ACTION_DOWN, 5);
		touch(menu, MotionEvent.ACTION_UP, 5);

		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertEquals(2, AppConfig.sideMenuState);
		assertFalse(screen.warningShown);
	}

	@Test
	public void gotoLoginOpensPanelWithoutWarningOnTrustedWifi() throws Exception {
		screen.getSharedPreferences("ssid", Context.MODE_PRIVATE).edit().putString("key", ssid).commit();
		MoreServiceActivity more = (MoreServiceActivity) StartFlow.open(StartFlow.tapHomeMenu(screen, "XYK00040000"));

		// 二维码管理 asks a signed-out user to sign in first: it opens the side panel (gotoLogin).
		assertNull(StartFlow.tapMenuRow(more, "services", "二维码管理"));

		assertEquals(View.VISIBLE, more.findViewById(R.id.lefttmenumain).getVisibility());
		assertFalse(more.warningShown);
	}
}
