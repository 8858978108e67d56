package cn.com.landania.mbank.cc.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.LoginActivity;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * A partner's service opens in the home web container under its business id: from the started app,
 * 惠生活 put on the home grid and tapped, its 电影票 row opens it on the menu's page on the stand-in; the bank's disclaimer for that id
 * is fetched and shown before the page is used; once the user ticks "don't show again" it is not
 * shown for that id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisclaimerTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/** Taps 惠生活's 电影票 row: the home web container it opens, under the movie tickets' id, on the page the stand-in answers. */
	private MBankHome openMovieTickets(Activity life) throws Exception {
		Intent open = StartFlow.tapMenuRow(life, "menuItems", "电影票");
		assertNotNull("电影票 opened nothing", open);
		assertEquals(MBankHome.class, StartFlow.target(open));
		assertEquals("1006", open.getStringExtra("busiId"));
		MBankHome movies = (MBankHome) StartFlow.open(open);
		String url = shadowOf((WebView) StartFlow.field(movies, "pageWebView")).getLastLoadedUrl();
		assertTrue(url, url.startsWith(server.ccRoot() + "movie/index.html?"));
		String text = StartFlow.pageText(url);
		assertTrue(text, text.contains("<h3>movie/index.html</h3>"));
		return movies;
	}

	@Test
	public void disclaimerOfTheBusinessShowsUntilTheUserOptsOut() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "XYK00090000");
		Activity life = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00090000"));
		MBankHome movies = openMovieTickets(life);
		assertTrue("no disclaimer", StartFlow.waitFor(() -> movies.disclaimerDialog != null, 60000));
		AlertDialog dialog = movies.disclaimerDialog;
		StartFlow.screenshot(movies, "disclaimer");
		assertEquals("电影票业务由合作方提供，本行仅提供支付服务。",
				((TextView) dialog.findViewById(R.id.msgtext)).getText().toString());

		((CheckBox) dialog.findViewById(R.id.mycheck)).setChecked(true);
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(movies.getSharedPreferences("disclaimer_sp", Context.MODE_PRIVATE).getBoolean("isShow1006", true));

		ShadowAlertDialog.reset();
		MBankHome again = openMovieTickets(life);
		StartFlow.run(100);
		assertFalse(again.needDisclaimer);
		assertNull(again.disclaimerDialog);
	}

	/** The movie page's order, signed out: the sign-in screen, then the bank's payment page with the order, on the stand-in. */
	@Test
	public void movieOrderSignsInAndOpensTheBanksPaymentPage() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "XYK00090000");
		openMovieTickets(StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00090000")));
		SysClientJsImpl.getInstance().submitOrderDYDYP("orderNo=DY20261216A7&amount=76.00&seats=5-7,5-8");
		LoginActivity login = (LoginActivity) StartFlow.open(StartFlow.waitForStartOf(LoginActivity.class, 3000));
		StartFlow.submitSignIn(login.rightFragment.getView(), "13800138000", "abc12345");

		MBankHome pay = (MBankHome) StartFlow.open(StartFlow.waitForStartOf(MBankHome.class, 60000));
		String url = (String) StartFlow.field(StartFlow.field(pay, "webView"), "url");
		assertTrue(url, url.startsWith(server.ccRoot() + "svt/ShoppingPayKP.shtml?"));
		String text = StartFlow.pageText(url);
		assertTrue(text, text.contains("<h3>svt/ShoppingPayKP.shtml</h3>") && text.contains("76.00"));
	}
}
