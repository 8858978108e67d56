package cn.com.landania.mbank.cc.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import stub.server.BankStubServer;

/**
 * A menu item opens the account web container on its page key: the page URL is built from the CC root with the
 * common parameters, the session cookies are set for it, and the page is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	@After
	public void tearDown() {
		server.stop();
		UserSession.getInstance().resetLogin();
	}

	@Test
	public void menuPageOpensAtItsUrlWithTheSessionCookies() {
		List<MbCookie> cookies = new ArrayList<MbCookie>();
		cookies.add(new MbCookie("JSESSIONID", "s-4711"));
		cookies.add(new MbCookie("BIGipServershoujiyinhang_geren_app_8000_pool", "p1"));
		cookies.add(new MbCookie("bigipW_http_m1_cookie", "w1"));
		// A fresh session, as after a sign-out (this also drops the web views' cookie manager).
		UserSession.getInstance().resetLogin();
		UserSession.getCookies().put(ConfigConstants.serverName, cookies);

		Intent intent = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		MBankAccount page = Robolectric.buildActivity(MBankAccount.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// No position is known here, so the page's location placeholders are filled with 0.0.
		String expected = ServerUrls.resolveUrl("Acount_Root_URL").replace("@latitude", "0.0").replace("@longitude", "0.0");
		assertTrue(expected, expected.startsWith(server.ccRoot() + "app/01/0101/01_M.jsp?"));
		assertTrue(expected, expected.contains("ostype=android"));
		assertEquals(expected, shadowOf(page.pageWebView).getLastLoadedUrl());
		String cookie = CookieManager.getInstance().getCookie(expected);
		assertTrue(cookie, cookie.contains("JSESSIONID=s-4711"));
	}
}
