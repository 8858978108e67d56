package cn.com.landania.mbank.cc.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.R;
import stub.server.BankStubServer;

/**
 * A partner's service opens in the home web container under its business id: the bank's disclaimer for that id is
 * fetched and shown before the page is used; once the user ticks "don't show again" it is not shown for that id.
 */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		ConfigConstants.isProduction = false;
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	@After
	public void tearDown() {
		server.stop();
		ConfigConstants.isProduction = true;
		UserSession.getInstance().resetLogin();
	}

	private Intent openMovieTickets() {
		Intent home = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		MBankAccount page = Robolectric.buildActivity(MBankAccount.class, home).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		page.gotoMBank("dy_dianyingpiao");
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals("1006", open.getStringExtra("busiId"));
		return open;
	}

	@Test
	public void disclaimerOfTheBusinessShowsUntilTheUserOptsOut() throws Exception {
		MBankHome movies = Robolectric.buildActivity(MBankHome.class, openMovieTickets()).setup().get();
		for (int i = 0; i < 6000 && movies.disclaimerDialog == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog dialog = movies.disclaimerDialog;
		assertNotNull(dialog);
		assertEquals("电影票业务由合作方提供，本行仅提供支付服务。",
				((TextView) dialog.findViewById(R.id.msgtext)).getText().toString());

		((CheckBox) dialog.findViewById(R.id.mycheck)).setChecked(true);
		dialog.findViewById(R.id.confirm).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(movies.getSharedPreferences("disclaimer_sp", Context.MODE_PRIVATE).getBoolean("isShow1006", true));

		ShadowAlertDialog.reset();
		MBankHome again = Robolectric.buildActivity(MBankHome.class, openMovieTickets()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.needDisclaimer);
		assertNull(again.disclaimerDialog);
	}
}
