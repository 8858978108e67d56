package cn.com.landania.mbank.cc.twodimentioncode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ImageUtil;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * QR codes the signed-in user makes from the bank's pages: signed in on the started app's side panel, 更多服务's
 * 二维码管理 row opens the QR page, whose script calls the page's SysClientJs bridge. The payee code of an account is
 * shown, kept on the phone and deleted at the bank; a payment code for an amount is shown, saved to the album from the
 * title bar's 更多 menu and voided at the bank; a made code's record is shown and saved the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoCodeTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private SysClientJsImpl bridge;

	@Before
	public void setUp() throws Exception {
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MBankMainView home = StartFlow.startToHome();
		StartFlow.signIn(home, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(() -> "1280".equals(UserSession.getInstance().getPointBalance()), 60000));
		Activity more = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00040000"));
		Intent manage = StartFlow.tapMenuRow(more, "services", "二维码管理");
		assertEquals("twoCodeManeger", manage.getStringExtra("load_url"));
		Activity page = StartFlow.open(manage);
		WebView view = (WebView) StartFlow.field(page, "pageWebView");
		bridge = (SysClientJsImpl) shadowOf(view).getJavascriptInterface("SysClientJs");
	}

	@After
	public void tearDown() {
		// The app keeps its last dialog in a static; it is closed with this test's screens.
		DialogUtil.dismissDialog();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String codeIn(ImageView view) {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return ImageUtil.decodeQrCode(shown);
	}

	/** The title bar's 更多 opens the screen's menu. */
	private static void openMenu(Activity screen) {
		screen.findViewById(R.id.tbar_right).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.qr_buttom_menu).getVisibility());
	}

	/** 更多, then 保存到相册: the shown code goes to the album, which the screen says, and the menu closes. */
	private static void saveFromMenu(Activity screen) throws Exception {
		openMenu(screen);
		int toasts = ShadowToast.shownToastCount();
		screen.findViewById(R.id.qr_buttom_share).performClick();
		assertTrue(StartFlow.waitFor(() -> ShadowToast.shownToastCount() > toasts, 60000));
		assertEquals("保存至相册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.qr_buttom_menu).getVisibility());
	}

	@Test
	public void payeeCodeIsShownKeptAndDeleted() throws Exception {
		bridge.toTwoCodeEditorActivity(
				"{\"acctname\":\"张明\",\"acctno\":\"6226090012345678\",\"custId\":\"cmbc_01C4711\"}");
		Intent open = StartFlow.waitForStartOf(EditorTwoCodeActivity.class, 3000);
		assertEquals("cn.com.landania.mbank.cc.twodimentioncode.editorTwoCodeActivity", open.getAction());
		final EditorTwoCodeActivity editor = (EditorTwoCodeActivity) StartFlow.open(open);
		assertEquals("cmbc_01C4711", codeIn((ImageView) editor.findViewById(R.id.showtwocode_twocode)));
		assertEquals("6226090012345678",
				((TextView) editor.findViewById(R.id.showtwocode_account)).getText().toString());

		// The shown code is kept on the phone (prefs sp) a moment after the screen opens.
		assertTrue(StartFlow.waitFor(() -> editor.prefs.getString("twoCodeImage", "").length() > 0, 60000));

		editor.findViewById(R.id.showtwocode_morecodedetail).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(StartFlow.waitFor(() -> "".equals(editor.prefs.getString("twoCodeImage", null)), 60000));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("删除二维码收款账户成功！", shadowOf(done).getMessage().toString());
		assertEquals("", editor.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("twoCodeImage", null));
	}

	@Test
	public void paymentCodeForAnAmountIsShownAndVoided() throws Exception {
		String md5 = "9f1c2a7be04d3e51a8c6d7f0b2e4a913";
		String amount = "{\"FZAM\":\"88.50\",\"MD5\":\"" + md5 + "\"}";
		bridge.createTwoDimensionCode(amount);
		ElectricMoneyCreateActivity code = (ElectricMoneyCreateActivity) StartFlow.open(
				StartFlow.waitForStartOf(ElectricMoneyCreateActivity.class, 3000));
		assertEquals(md5, codeIn((ImageView) code.findViewById(R.id.qr_QRCode)));
		saveFromMenu(code);

		openMenu(code);
		code.findViewById(R.id.qr_buttom_destory).performClick();
		assertTrue(StartFlow.waitFor(() -> StartFlow.lastDialogSays("作废二维码成功"), 10000));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("作废二维码成功", shadowOf(done).getMessage().toString());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(code.isFinishing());

		// Voided once: the bank refuses it again.
		bridge.createTwoDimensionCode(amount);
		ElectricMoneyCreateActivity again = (ElectricMoneyCreateActivity) StartFlow.open(
				StartFlow.waitForStartOf(ElectricMoneyCreateActivity.class, 3000));
		again.findViewById(R.id.qr_buttom_destory).performClick();
		StartFlow.waitFor(() -> StartFlow.lastDialogSays("作废二维码失败"), 10000);
		assertEquals("作废二维码失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void madeCodesRecordIsShownAndSaved() throws Exception {
		String md5 = "4be0a17c93d2f6e85a1c7d0b3e9f2a64";
		bridge.twodimensioncodeCreateDetail("{\"CORP_INTI_TIME\":\"2026-12-16 09:30:00\",\"CORP_AMT\":\"88.50\","
				+ "\"CORP_STATUS\":\"待收款\",\"MD5\":\"" + md5 + "\",\"url\":\"twoCodeManeger\"}");
		TDCRecordDetailActivity record = (TDCRecordDetailActivity) StartFlow.open(
				StartFlow.waitForStartOf(TDCRecordDetailActivity.class, 3000));
		assertEquals(md5, codeIn((ImageView) record.findViewById(R.id.qr_detail_QRCode)));
		saveFromMenu(record);
	}
}
