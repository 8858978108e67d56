package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.util.List;

import org.apache.http.impl.client.AbstractHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.brinevik.mbank.webkitjsimpl.MsgClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.shortmsgbank.AccountFeiFanJifenActivity;
import stub.server.BankStubServer;

/**
 * Sign-in from the side panel's form (RightFragment + LoginController) against the stand-in bank
 * server: cipher key, RSA-encrypted cmbc.ClientLoginNewOp through HttpCommHandler, the AES answer,
 * the session cookie and the points call that carries it; a refused sign-in; and sign-out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	private BankStubServer server;
	private YTActivity screen;
	private UserSession session;

	@Before
	public void setUp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// The client is as new as the stand-in's latest version, so the version check lets the sign-in go on.
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = "3.8";
		server = BankStubServer.start(0);
		// As MainActivity does from the developer settings ("runtimeEnvironment": webRoot, cmnetRoot, key).
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
		ConfigConstants.rsaPublicKey = standInKeyHex(context);
		((AbstractHttpClient) NetUtil.getHttpClient()).getCookieStore().clear();
		session = UserSession.getInstance();
		session.resetLogin();
		session.clearUserData();
		session.setPageNo("");
		LoginController.loginFlag = false;

		screen = Robolectric.buildActivity(AccountFeiFanJifenActivity.class).setup().get();
		idle();
		screen.gotoLogin();
		idle();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** The public key of the stand-in's certificate (R.raw.cnpubliccert2048) as hex, as the password field takes it. */
	private static String standInKeyHex(Context context) throws Exception {
		try (InputStream in = context.getResources().openRawResource(R.raw.cnpubliccert2048)) {
			byte[] key = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey().getEncoded();
			StringBuilder sb = new StringBuilder();
			for (byte b : key) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper while the request threads work, until the condition holds (at most 15 s). */
	private interface Condition {
		boolean holds();
	}

	private static void waitFor(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.holds()) {
				return;
			}
			Thread.sleep(20);
		}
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

	private void signIn(String phone, String password) {
		((EditText) panel().findViewById(R.id.login_name)).setText(phone);
		((PassGuardEdit) panel().findViewById(R.id.password)).setText(password);
		panel().findViewById(R.id.login_button_2).performClick();
	}

	@Test
	public void signInFromSidePanelOpensSessionAndShowsUser() throws Exception {
		signIn("13800138000", "abc12345");
		waitFor(() -> "1280".equals(session.getPageNo()));

		assertTrue(session.isLoggedIn());
		assertEquals("C0001", session.getPrevUrl());
		assertEquals("13800138000", session.getNextUrl());
		// The session cookie the stand-in set is kept for its domain ...
		List<?> cookies = (List<?>) UserSession.getCookies().get(ConfigConstants.serverName);
		assertNotNull(cookies);
		assertEquals("JSESSIONID", ((MbCookie) cookies.get(0)).getName());
		// ... and went out with the points call: the stand-in answers points only to its session.
		assertEquals("1280", session.getPageNo());
		// The side panel shows the user instead of the form.
		assertEquals(View.VISIBLE, panel().findViewById(R.id.user_info_layout).getVisibility());
		assertEquals(View.GONE, panel().findViewById(R.id.login_prompt_layout).getVisibility());
		assertEquals("张伟先生:您好", ((TextView) panel().findViewById(R.id.greeting_text_view)).getText().toString());
		assertEquals("尊享客户", ((TextView) panel().findViewById(R.id.join_date_text_view)).getText().toString());
		assertEquals(View.VISIBLE, panel().findViewById(R.id.logout_layout).getVisibility());
		// The number is remembered for the next sign-in.
		assertEquals("13800138000", screen.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE)
				.getString("UserNos", ""));
	}

	@Test
	public void wrongPasswordEndsInServersMessageAndCaptcha() throws Exception {
		signIn("13800138000", "wrong999");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && LoginController.loginFlag);

		assertFalse(session.isLoggedIn());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals("手机号或登录密码错误，请重新输入", shadowOf(dialog).getMessage().toString());
		// After a refusal the form asks for the captcha and the password is cleared.
		assertEquals(View.VISIBLE, panel().findViewById(R.id.verify_code_layout).getVisibility());
		assertEquals(0, ((PassGuardEdit) panel().findViewById(R.id.password)).getOutput3());
		assertEquals(View.GONE, panel().findViewById(R.id.user_info_layout).getVisibility());
	}

	@Test
	public void emptyPasswordIsCaughtByTheFormWithoutARequest() throws Exception {
		signIn("13800138000", "");
		idle();

		// The form stops before the update check and the key request: no loading panel, no sign-in.
		assertEquals(null, screen.loadingDialog);
		assertFalse(session.isLoggedIn());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void signOutFromSidePanelClearsSession() throws Exception {
		signIn("13800138000", "abc12345");
		waitFor(() -> "1280".equals(session.getPageNo()));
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
		signIn("13800138000", "abc12345");
		waitFor(() -> "1280".equals(session.getPageNo()));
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
