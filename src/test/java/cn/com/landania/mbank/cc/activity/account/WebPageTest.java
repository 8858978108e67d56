package cn.com.landania.mbank.cc.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.CookieManager;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * A menu row opens the account web container on its page key: signed in on the started home
 * screen's side panel, 信用卡 -> 申请进度 opens the signed-in application-status page; its URL is
 * built from the CC root with the common parameters, the session's cookies are set for it, and the
 * page is loaded and answered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Before
	public void setUp() throws Exception {
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void menuPageOpensAtItsUrlWithTheSessionCookies() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		StartFlow.signIn(home, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(() -> "1280".equals(UserSession.getInstance().getPointBalance()), 60000));

		MBankAccount page = StartFlow.openApplicationStatusPage(home);
		assertEquals(MBankAccount.class, page.getClass());
		StartFlow.run(100);
		StartFlow.screenshot(page, "application-status");

		// No position is known here, so the page's location placeholders are filled with 0.0.
		String expected = ServerUrls.resolveUrl("applicationStatusKey").replace("@latitude", "0.0").replace("@longitude", "0.0");
		assertTrue(expected, expected.startsWith(server.ccRoot() + "app/12/1214/03.jsp?"));
		assertTrue(expected, expected.contains("ostype=android"));
		assertEquals(expected, shadowOf(page.pageWebView).getLastLoadedUrl());
		String text = StartFlow.pageText(expected);
		assertTrue(text, text.contains("<h3>app/12/1214/03.jsp</h3>") && text.contains("ostype=android"));
		MbCookie session = (MbCookie) ((List<?>) UserSession.getCookies().get(ConfigConstants.serverName)).get(0);
		String cookie = CookieManager.getInstance().getCookie(expected);
		assertTrue(cookie, cookie.contains("JSESSIONID=" + session.getValue()));
	}
}
