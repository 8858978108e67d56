package cn.com.brinevik.mbank.webkitjsimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;

/**
 * The page's message bridge ("MsgJs") of the page that 信用卡 -> 申请进度 opens from the started home screen (the
 * calls are the page's, which Robolectric's WebView does not run): an alert shows the page's text and its button
 * calls the page back; the wait panel shows and closes as the page asks; a session time-out signs the user out and
 * goes back to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgClientJsImplTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MBankAccount page;
	private SysClientJsImpl sys;
	private MsgClientJsImpl msg;

	@Before
	public void setUp() throws Exception {
		page = StartFlow.openApplicationStatusPage(StartFlow.startToHome());
		shadowOf(Looper.getMainLooper()).idle();
		sys = SysClientJsImpl.getInstance();
		msg = (MsgClientJsImpl) shadowOf(sys.webView).getJavascriptInterface("MsgJs");
	}

	@Test
	public void alertCallsPageBackAndWaitPanelShowsAndCloses() {
		msg.alertinfo("转账已提交", "afterAlert()");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("转账已提交", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:afterAlert()", shadowOf(sys.webView).getLastLoadedUrl());

		msg.showWaitPanel("正在查询");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(msg.progressBar.isShowing());
		msg.closeWaitPanel();
		assertFalse(msg.progressBar.isShowing());
	}

	@Test
	public void sessionTimeOutSignsOutAndReturnsToMainScreen() {
		UserSession.getInstance().setLoggedIn(true);
		UserSession.getInstance().setSelectedTab(2);

		msg.sessionTimeOut("会话超时,请重新登录!");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("会话超时,请重新登录!", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(UserSession.getInstance().isLoggedIn());
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.activity.MBankMainView", next.getAction());
		assertEquals(2, next.getIntExtra("navigationLoaction", 0));
		assertTrue(page.isFinishing());
	}

	@Test
	public void plainTimeOutAfterALoginTimeOutStillReturnsToMainScreen() {
		UserSession.getInstance().setLoggedIn(true);
		UserSession.getInstance().setSelectedTab(2);

		// A page's time-out that asks for a sign-in, which the user declines.
		msg.sessionTimeOut("{\"msg\":\"请登录后继续\",\"cause\":\"login\"}");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录手机银行", login.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		login.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// A later plain time-out offers 确定 and goes back to the main screen.
		msg.sessionTimeOut("会话超时,请重新登录!");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.activity.MBankMainView", next.getAction());
	}
}
