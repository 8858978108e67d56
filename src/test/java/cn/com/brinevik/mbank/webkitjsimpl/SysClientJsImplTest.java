/*
 * Calls the JavaScript bridge SysClientJsImpl directly on the page that StartFlow opens, with the
 * server rule answering its requests. Each check reads the last javascript: URL loaded into the
 * bridge's WebView, which is how a value reaches the page's callback. The main looper is idled
 * after each call so that work queued there runs before the asserts, and steps that wait on a
 * server reply poll with StartFlow.waitFor. Covered are the inline password pad, the amount
 * keyboard screen, the collection-code screen, the secure keyboard that fetches a random number,
 * and a token requested before and after sign-in.
 */
package cn.com.brinevik.mbank.webkitjsimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.ImageUtil;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.keyboard.DigitKeyboardAct;
import cn.com.landania.mbank.cc.keyboard.PassguardKeyboardAct;
import cn.com.landania.mbank.cc.twodimentioncode.ElectricMoneyCreateActivity;

/**
 * The page's bridge, on the page that 信用卡 -> 申请进度 opens from the started home screen (the calls are the
 * page's, which Robolectric's WebView does not run): a keypad call shows the pad over the page and the typed value goes back to the page's
 * callback; a keyboard call opens the keyboard screen and its confirmed value goes back the same way (the secure
 * keyboard's cipher under a random number from the stand-in); a token goes to the page only for a signed-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class SysClientJsImplTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private MBankAccount page;
	private SysClientJsImpl bridge;

	@Before
	public void setUp() throws Exception {
		page = StartFlow.openApplicationStatusPage(StartFlow.startToHome());
		// Idling lets the page finish the work it queued on opening before the bridge instance is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// The token test calls getInstance again after sign-in instead of reusing this reference.
		bridge = SysClientJsImpl.getInstance();
	}

	@Test
	public void passwordKeypadReturnsTypedDigitsToPageCallback() {
		// The JSON gives an empty starting text, a length of 6 and the name of the page function
		// to call back.
		bridge.showPasswdPadFun("{\"text\":\"\",\"length\":6,\"callback\":\"onPwd\"}");
		shadowOf(Looper.getMainLooper()).idle();
		View pad = bridge.passwdview;
		assertNotNull(pad);
		assertEquals(View.VISIBLE, pad.getVisibility());

		pad.findViewById(R.id.key4).performClick();
		pad.findViewById(R.id.key0).performClick();
		pad.findViewById(R.id.key7).performClick();
		pad.findViewById(R.id.submitKey).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Keys 4, 0 and 7 followed by submit make a callback with the digits as one double-quoted
		// argument, and the pad is hidden afterwards.
		assertEquals("javascript:onPwd(\"407\")", shadowOf(bridge.webView).getLastLoadedUrl());
		assertEquals(View.GONE, pad.getVisibility());
	}

	@Test
	public void amountKeyboardReturnsConfirmedValueToPageCallback() throws Exception {
		// With right set to 2, the value 1234.5 comes back as 1234.50 inside single quotes.
		bridge.showdigitpad("{\"right\":2,\"text\":\"1234.5\",\"callback\":\"onAmount\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(page).getNextStartedActivity();
		// Unlike the password pad, this call starts a separate activity, which the test identifies
		// by class name.
		assertEquals(DigitKeyboardAct.class.getName(), started.getComponent().getClassName());

		DigitKeyboardAct keyboard = (DigitKeyboardAct) StartFlow.open(started);
		// Confirming without typing returns the starting text, formatted.
		keyboard.findViewById(R.id.btn_confirm).performClick();

		assertEquals("javascript:onAmount('1234.50')", shadowOf(bridge.webView).getLastLoadedUrl());
	}

	@Test
	public void collectionCodeCallOpensTheCodeScreenWithAmountAndCode() throws Exception {
		String md5 = "92eb5ffee6ae2fec3ad71c777531578f";
		// FZAM is the amount shown with 元 appended, and MD5 is the text the QR code must carry.
		bridge.createTwoDimensionCode("{\"FZAM\":\"88.00\",\"MD5\":\"" + md5 + "\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(page).getNextStartedActivity();
		// The intent is resolved through the package manager to find the activity it reaches, and
		// the bridge's page is expected to finish.
		assertEquals(ElectricMoneyCreateActivity.class.getName(),
				page.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		assertTrue(page.isFinishing());

		ElectricMoneyCreateActivity codePage = (ElectricMoneyCreateActivity) StartFlow.open(started);
		assertEquals("88.00元", ((TextView) codePage.findViewById(R.id.qr_code_amount)).getText().toString());
		Bitmap code = ((BitmapDrawable) ((ImageView) codePage.findViewById(R.id.qr_QRCode)).getDrawable()).getBitmap();
		// Decoding the displayed bitmap back to the MD5 text shows the code was built from that
		// text, not merely that some image is shown.
		assertEquals(md5, ImageUtil.decodeQrCode(code));
	}

	@Test
	public void secureKeyboardWithoutRandomNumberFetchesOneAndReturnsTheCipher() throws Exception {
		// randomNumber is empty, and min and max are both 6.
		bridge.showAddDigitDialog("{\"callback\":\"barsPin\",\"min\":\"6\",\"max\":\"6\",\"randomNumber\":\"\","
				+ "\"errorMsg\":\"密码为6位数字\",\"nullMsg\":\"请输入密码\"}");
		shadowOf(Looper.getMainLooper()).idle();
		PassguardKeyboardAct keyboard = (PassguardKeyboardAct) StartFlow.open(shadowOf(page).getNextStartedActivity());
		((PassGuardEdit) keyboard.findViewById(R.id.editTextpassword)).setText("246801");
		keyboard.findViewById(R.id.queding).performClick();

		// The keyboard finishes only after a server round trip, so the test polls for up to 10 000
		// ms.
		assertTrue(StartFlow.waitFor(keyboard::isFinishing, 10000));
		String url = shadowOf(bridge.webView).getLastLoadedUrl();
		// The expected argument is two uppercase hex fields, then 6, then one digit, separated by
		// pipes inside single quotes.
		assertTrue(url, url.matches("javascript:barsPin\\('[0-9A-F]+\\|[0-9A-F]+\\|6\\|\\d'\\)"));
	}

	@Test
	public void tokenGoesToThePageOnlyForASignedInSession() throws Exception {
		// Before sign-in, the call raises an alert with the login time-out text instead of calling
		// back, and the test waits for that exact message.
		bridge.fetchToken("{\"callback\":\"barsTok\"}");
		assertTrue(StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "登录超时，请重新登录".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));

		// Sign-in goes through the server rule, hence the longer wait of 60 000 ms.
		StartFlow.signIn(page, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(UserSession.getInstance()::isLoggedIn, 60000));
		SysClientJsImpl signedIn = SysClientJsImpl.getInstance();
		signedIn.fetchToken("{\"callback\":\"barsTok\"}");
		assertTrue(StartFlow.waitFor(() -> String.valueOf(shadowOf(signedIn.webView).getLastLoadedUrl()).startsWith("javascript:barsTok("), 10000));
		String url = shadowOf(signedIn.webView).getLastLoadedUrl();
		// The callback argument holds JSON with backslash-escaped quotes, so the check looks for
		// the escaped _RejCode field with value 000000 and for a token key.
		assertTrue(url, url.contains("\\\"_RejCode\\\":\\\"000000\\\"") && url.contains("token"));
	}
}
