package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.electicorder.CodeResult;
import cn.com.landania.mbank.cc.electicorder.OrderVerify;

/**
 * The scanner reached as the app routes to it (menus and the receipt-check screen), reading a QR code the app made
 * from a picture picked in the album, in its three modes. The device's camera surface never comes up here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
	private YTActivity page;

	@Before
	public void setUp() {
		// The phone is on silent: no beep is loaded.
		AudioManager audio = (AudioManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		page = Robolectric.buildActivity(MBankAccount.class, intent).setup().get();
		idle();
	}

	@After
	public void tearDown() {
		Album.clear();
		UserSession.getInstance().resetLogin();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MenuBean menu(String clientTpl) {
		MenuBean menu = new MenuBean();
		menu.setMenuId("MB" + clientTpl.hashCode());
		menu.setClientTpl(clientTpl);
		menu.setMenuUrl("");
		return menu;
	}

	/** The scanner the app started from the screen, as the system starts it. */
	private static CaptureActivity scannerFrom(android.app.Activity from) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.encoding.captureView", started.getAction());
		return (CaptureActivity) Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
	}

	private static void pickFromAlbum(CaptureActivity scanner, String code) throws Exception {
		scanner.findViewById(R.id.btn_getPhotoFromAlbum_button).performClick();
		Album.pick(scanner, Album.photoOf(code));
		idle();
	}

	@Test
	public void normalModeOpensTheScannedCodesPage() throws Exception {
		page.handleMenuBean(menu("func_erWeiManShouKuan"));
		CaptureActivity scanner = scannerFrom(page);

		pickFromAlbum(scanner, "shop 17&table=4");

		Intent next = shadowOf(scanner).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.action.account", next.getAction());
		assertEquals("scannerTwoDimensionCode", next.getStringExtra("load_url"));
		assertEquals("app/market/CORP/02_01.jsp?MD5=shop+17%26table%3D4&deviceId=" + CaptureActivity.deviceId,
				ServerUrls.pagePaths.get("scannerTwoDimensionCode"));
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void payModeFromTheMenuTakesTheBanksCodeToSignIn() throws Exception {
		page.handleMenuBean(menu("func_erWeiMaFuKuan"));
		CaptureActivity scanner = scannerFrom(page);
		// The menu's pay entry is used up by this start.
		assertEquals(null, UserSession.getInstance().getLoginName());

		pickFromAlbum(scanner, "cmbc_01C4711");

		// Not signed in: the code is kept, the payment page is remembered and the sign-in panel opens.
		assertEquals("cmbc_01C4711", UserSession.getInstance().getUserMobile());
		assertEquals("twoCodeEditorSaoMiao", UserSession.getInstance().getReturnUrl());
		assertEquals("twoCodePay", UserSession.getInstance().getLoginName());
		assertEquals(null, shadowOf(scanner).getNextStartedActivity());
	}

	@Test
	public void payModeRefusesOtherBanksCodes() throws Exception {
		page.handleMenuBean(menu("func_erWeiMaFuKuan"));
		CaptureActivity scanner = scannerFrom(page);

		pickFromAlbum(scanner, "otherbank_01C4711");

		assertEquals(null, UserSession.getInstance().getReturnUrl());
		assertEquals(null, shadowOf(scanner).getNextStartedActivity());
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void verifyModeFromReceiptCheckShowsTheCode() throws Exception {
		page.handleMenuBean(menu("huiDanOrder"));
		Intent open = shadowOf(page).getNextStartedActivity();
		OrderVerify verify = Robolectric.buildActivity(OrderVerify.class, open).setup().get();
		android.widget.ListView choices = (android.widget.ListView) verify.findViewById(R.id.order_verify_menu_list);
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
		CaptureActivity scanner = scannerFrom(verify);
		assertEquals("OrderVerify", scanner.getIntent().getStringExtra("str"));

		pickFromAlbum(scanner, "HD20261201000017");

		Intent result = shadowOf(scanner).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.electicorder.CodeResult", result.getAction());
		assertEquals("HD20261201000017", result.getStringExtra("result"));
		CodeResult shown = Robolectric.buildActivity(CodeResult.class, result).setup().get();
		android.widget.ImageView image = (android.widget.ImageView) shown.findViewById(R.id.qr_result_image);
		assertEquals("HD20261201000017", cn.com.brinevik.mbank.support.ImageUtil.decodeQrCode(
				((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	@Test
	public void helpShowsTheBanksHelpText() throws Exception {
		stub.server.BankStubServer server = stub.server.BankStubServer.start(0);
		try {
			cn.com.brinevik.mbank.common.ConfigConstants.netServerUrl = server.netRoot();
			page.handleMenuBean(menu("func_erWeiManShouKuan"));
			CaptureActivity scanner = scannerFrom(page);

			scanner.findViewById(R.id.captureView_help).performClick();
			idle();

			assertEquals("将二维码置于取景框内即可自动扫描；也可从相册中选取含二维码的图片。",
					shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			server.stop();
		}
	}
}
