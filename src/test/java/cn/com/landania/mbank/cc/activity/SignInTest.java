package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.webkitjsimpl.MsgClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * Sign-in from the started app's side panel (the home screen's RightFragment + LoginController,
 * swiped open from the right edge) against the stand-in bank server: cipher key, RSA-encrypted
 * cmbc.ClientLoginNewOp through HttpCommHandler, the AES answer, the session cookie and the points
 * call that carries it; a refused sign-in; and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MBankMainView screen;
	private UserSession session;

	@Before
	public void setUp() throws Exception {
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		session = UserSession.getInstance();
		screen = StartFlow.startToHome();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Refuses System.exit and allows everything else. */
	private static final class NoExit extends SecurityManager {
		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}

		@Override
		public void checkPermission(java.security.Permission permission) {
		}
	}

	private View panel() {
		return screen.rightFragment.getView();
	}

	private void signedIn() throws Exception {
		StartFlow.signIn(screen, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(() -> "1280".equals(session.getPointBalance()), 60000));
	}

	@Test
	public void signInFromSidePanelOpensSessionAndShowsUser() throws Exception {
		signedIn();

		assertTrue(session.isLoggedIn());
		assertEquals("C0001", session.getCustId());
		assertEquals("13800138000", session.getPhoneNumber());
		// The session cookie the stand-in set is kept for its domain ...
		List<?> cookies = (List<?>) UserSession.getCookies().get(ConfigConstants.serverName);
		assertNotNull(cookies);
		assertEquals("JSESSIONID", ((MbCookie) cookies.get(0)).getName());
		// ... and went out with the points call: the stand-in answers points only to its session.
		assertEquals("1280", session.getPointBalance());
		// The side panel shows the user instead of the form.
		assertEquals(View.VISIBLE, panel().findViewById(R.id.user_info_layout).getVisibility());
		assertEquals(View.GONE, panel().findViewById(R.id.login_prompt_layout).getVisibility());
		assertEquals("张伟先生:您好", ((TextView) panel().findViewById(R.id.greeting_text_view)).getText().toString());
		assertEquals("尊享客户", ((TextView) panel().findViewById(R.id.join_date_text_view)).getText().toString());
		assertEquals(View.VISIBLE, panel().findViewById(R.id.logout_layout).getVisibility());
		// The number is remembered for the next sign-in.
		assertEquals("13800138000", screen.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE)
				.getString("UserNos", ""));
		StartFlow.screenshot(screen, "signed-in-panel");
	}

	@Test
	public void loginPageShowsTheFormAndReturnsSignedIn() throws Exception {
		StartFlow.openSidePanel(screen).findViewById(R.id.login_button).performClick();
		Intent intent = StartFlow.waitForStartOf(LoginActivity.class, 3000);
		assertNotNull(intent);
		LoginActivity login = (LoginActivity) StartFlow.open(intent);
		assertEquals(View.VISIBLE, login.findViewById(R.id.lefttmenumain).getVisibility());
		View form = login.rightFragment.getView();
		assertEquals(View.VISIBLE, form.findViewById(R.id.login_prompt_layout).getVisibility());
		StartFlow.screenshot(login, "login-page");

		StartFlow.submitSignIn(form, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(login::isFinishing, 60000));
		assertTrue(session.isLoggedIn());
		// The home screen resumes underneath: its side panel shows the signed-in customer.
		screen.onResume();
		assertEquals(View.VISIBLE, panel().findViewById(R.id.user_info_layout).getVisibility());
	}

	@Test
	public void wrongPasswordEndsInServersMessageAndCaptcha() throws Exception {
		StartFlow.signIn(screen, "13800138000", "wrong999");
		StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && LoginController.loginFlag, 60000);

		assertFalse(session.isLoggedIn());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("手机号或登录密码错误，请重新输入", shadowOf(dialog).getMessage().toString());
		// After a refusal the form asks for the captcha and the password is cleared.
		assertEquals(View.VISIBLE, panel().findViewById(R.id.verify_code_layout).getVisibility());
		assertEquals(0, ((PassGuardEdit) panel().findViewById(R.id.password)).getOutput3());
		assertEquals(View.GONE, panel().findViewById(R.id.user_info_layout).getVisibility());
		StartFlow.screenshot(screen, "sign-in-refused");
	}

	@Test
	public void emptyPasswordIsCaughtByTheFormWithoutARequest() throws Exception {
		// The home screen's offer of the stand-in's newer version is the last dialog so far.
		AlertDialog updatePrompt = ShadowAlertDialog.getLatestAlertDialog();
		StartFlow.signIn(screen, "13800138000", "");
		idle();

		// The form stops before the update check and the key request: no loading panel, no sign-in.
		assertEquals(null, screen.loadingDialog);
		assertFalse(session.isLoggedIn());
		assertSame(updatePrompt, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void signOutFromSidePanelClearsSession() throws Exception {
		signedIn();
		assertTrue(session.isLoggedIn());

		panel().findViewById(R.id.settings_layout).performClick();
		idle();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出并关闭手机银行客户端？", shadowOf(confirm).getMessage().toString());
		// Signing out also ends the process (System.exit): kept from ending the test's JVM here.
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new NoExit());
		boolean exited = false;
		try {
			confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		} catch (SecurityException exit) {
			exited = true;
		} finally {
			System.setSecurityManager(previous);
		}
		assertTrue(exited);

		assertFalse(session.isLoggedIn());
		assertEquals(null, UserSession.getCookies().get(ConfigConstants.serverName));
		screen.rightFragment.refreshLoginState();
		assertEquals(View.VISIBLE, panel().findViewById(R.id.login_prompt_layout).getVisibility());
	}

	@Test
	public void sessionTimeOutFromPageEndsSession() throws Exception {
		signedIn();
		assertTrue(session.isLoggedIn());

		// A page tells the client its session timed out through the MsgJs bridge.
		MsgClientJsImpl msgJs = new MsgClientJsImpl(new AlertDialog.Builder(screen), screen, new WebView(screen), screen);
		msgJs.sessionTimeOut("会话超时,请重新登录!");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("会话超时,请重新登录!", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		assertFalse(session.isLoggedIn());
		assertEquals(null, UserSession.getCookies().get(ConfigConstants.serverName));
		assertTrue(screen.isFinishing());
	}
}
