package cn.com.landania.mbank.cc.twodimentioncode.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.electicorder.CodeResult;
import cn.com.landania.mbank.cc.electicorder.OrderVerify;

/**
 * The scanner reached from the started app as a user reaches it (更多服务's rows and the receipt-check screen), reading
 * a QR code the app made from a picture picked in the album, in its three modes (the verify mode's code saved back to
 * the album), and the collection list it opens. The device's camera surface never comes up here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private Activity more;

	@Before
	public void setUp() throws Exception {
		// The phone is on silent: no beep is loaded.
		AudioManager audio = (AudioManager) StartFlow.app().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		more = StartFlow.open(StartFlow.tapHomeMenu(StartFlow.startToHome(), "XYK00040000"));
	}

	@After
	public void tearDown() {
		Album.clear();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The scanner a tap started, as the system starts it (a copy: a screen may reuse its Intent). */
	private static CaptureActivity scannerFrom(Intent started) throws Exception {
		assertEquals("cn.com.landania.mbank.cc.encoding.captureView", started.getAction());
		return (CaptureActivity) StartFlow.open(new Intent(started));
	}

	/** The scanner a row of 更多服务 starts. */
	private CaptureActivity scanner(String row) throws Exception {
		return scannerFrom(StartFlow.tapMenuRow(more, "services", row));
	}

	/** The next screen the app started, past the home screen that the splash opens a second time on a first run. */
	private static Intent next() throws Exception {
		for (Intent next; (next = StartFlow.nextStarted()) != null;) {
			if (StartFlow.target(next) != MBankMainView.class) {
				return next;
			}
		}
		return null;
	}

	private static void pickFromAlbum(CaptureActivity scanner, String code) throws Exception {
		scanner.findViewById(R.id.btn_getPhotoFromAlbum_button).performClick();
		Album.pick(scanner, Album.photoOf(code));
		idle();
	}

	@Test
	public void normalModeOpensTheScannedCodesPage() throws Exception {
		CaptureActivity scanner = scanner("二维码收款");

		pickFromAlbum(scanner, "shop 17&table=4");

		Intent next = next();
		assertEquals("cn.com.landania.mbank.cc.action.account", next.getAction());
		assertEquals("scannerTwoDimensionCode", next.getStringExtra("load_url"));
		assertEquals("app/market/CORP/02_01.jsp?MD5=shop+17%26table%3D4&deviceId=" + CaptureActivity.deviceId,
				ServerUrls.pagePaths.get("scannerTwoDimensionCode"));
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void payModeFromTheMenuTakesTheBanksCodeToSignIn() throws Exception {
		CaptureActivity scanner = scanner("二维码付款");
		// The menu's pay entry is used up by this start.
		assertEquals(null, UserSession.getInstance().getCaptureType());

		pickFromAlbum(scanner, "cmbc_01C4711");

		// Not signed in: the code is kept, the payment page is remembered and the sign-in panel opens.
		assertEquals("cmbc_01C4711", UserSession.getInstance().getScannedCode());
		assertEquals("twoCodeEditorSaoMiao", UserSession.getInstance().getReturnUrl());
		assertEquals("twoCodePay", UserSession.getInstance().getCaptureType());
		assertEquals(null, next());
	}

	@Test
	public void payModeRefusesOtherBanksCodes() throws Exception {
		CaptureActivity scanner = scanner("二维码付款");

		pickFromAlbum(scanner, "otherbank_01C4711");

		assertEquals(null, UserSession.getInstance().getReturnUrl());
		assertEquals(null, next());
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void verifyModeFromReceiptCheckShowsTheCode() throws Exception {
		OrderVerify verify = (OrderVerify) StartFlow.open(StartFlow.tapMenuRow(more, "services", "回单验证"));
		android.widget.ListView choices = (android.widget.ListView) verify.findViewById(R.id.order_verify_menu_list);
		choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
		CaptureActivity scanner = scannerFrom(StartFlow.waitForStartOf(CaptureActivity.class, 3000));
		assertEquals("OrderVerify", scanner.getIntent().getStringExtra("str"));

		pickFromAlbum(scanner, "HD20261201000017");

		Intent result = next();
		assertEquals("cn.com.landania.mbank.cc.electicorder.CodeResult", result.getAction());
		assertEquals("HD20261201000017", result.getStringExtra("result"));
		CodeResult shown = (CodeResult) StartFlow.open(result);
		android.widget.ImageView image = (android.widget.ImageView) shown.findViewById(R.id.qr_result_image);
		assertEquals("HD20261201000017", cn.com.brinevik.mbank.support.ImageUtil.decodeQrCode(
				((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap()));

		// 保存 puts the shown code in the album and says so.
		int toasts = ShadowToast.shownToastCount();
		shown.findViewById(R.id.result_save_button).performClick();
		assertTrue(StartFlow.waitFor(() -> ShadowToast.shownToastCount() > toasts, 60000));
		assertEquals("保存至相册成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void collectionListsFilterAsksThePage() throws Exception {
		CaptureActivity scanner = scanner("二维码收款");
		scanner.findViewById(R.id.scanner_checkgathering_text).performClick();
		Intent list = StartFlow.waitForStartOf(cn.com.landania.mbank.cc.twodimentioncode.TwoCodeShouKuan.class, 3000);
		Activity collections = StartFlow.open(list);

		// The title bar's 筛选 asks the collection page for its filter dialog.
		collections.findViewById(R.id.tbar_right).performClick();
		assertEquals("javascript:openDialog(\"1\",\"test\")",
				shadowOf((android.webkit.WebView) collections.findViewById(R.id.fast_page)).getLastLoadedUrl());
	}

	@Test
	public void helpShowsTheBanksHelpText() throws Exception {
		CaptureActivity scanner = scanner("二维码收款");

		scanner.findViewById(R.id.captureView_help).performClick();
		// The help text is fetched on a thread of the app's own.
		String help = "将二维码置于取景框内即可自动扫描；也可从相册中选取含二维码的图片。";
		StartFlow.waitFor(() -> StartFlow.lastDialogSays(help), 10000);

		assertEquals(help,
				shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
