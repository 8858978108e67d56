package cn.com.landania.mbank.cc.twodimentioncode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.ImageUtil;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import stub.server.BankStubServer;

/**
 * QR codes the signed-in user makes from the bank's pages (the JS bridge): the payee code of an account is shown,
 * kept on the phone and deleted at the bank; a payment code for an amount is shown and voided at the bank.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoCodeTest {
	private BankStubServer server;
	private MBankAccount page;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		// The stand-in answers plain http, as the test environment's servers do.
		ConfigConstants.isProduction = false;
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
		// The signed-in session s-4711 (stubs/server payee_codes.csv, payment_codes.csv).
		List<MbCookie> cookies = new ArrayList<MbCookie>();
		cookies.add(new MbCookie("JSESSIONID", "s-4711"));
		UserSession.getInstance().setCookies(new java.util.HashMap<String, Object>());
		UserSession.getCookies().put(ConfigConstants.serverName, cookies);
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		page = Robolectric.buildActivity(MBankAccount.class, intent).setup().get();
		idle();
	}

	@After
	public void tearDown() {
		// The app keeps its last dialog in a static; it is closed with this test's screens.
		DialogUtil.dismissDialog();
		server.stop();
		ConfigConstants.isProduction = true;
		UserSession.getInstance().resetLogin();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String codeIn(ImageView view) {
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return ImageUtil.decodeQrCode(shown);
	}

	@Test
	public void payeeCodeIsShownKeptAndDeleted() throws Exception {
		SysClientJsImpl.getInstance().toTwoCodeEditorActivity(
				"{\"acctname\":\"张明\",\"acctno\":\"6226090012345678\",\"custId\":\"cmbc_01C4711\"}");
		Intent open = shadowOf(page).getNextStartedActivity();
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
		SysClientJsImpl.getInstance().createTwoDimensionCode("{\"FZAM\":\"88.50\",\"MD5\":\"" + md5 + "\"}");
		idle();
		ElectricMoneyCreateActivity code = (ElectricMoneyCreateActivity) StartFlow.open(
				shadowOf(page).getNextStartedActivity());
		assertEquals(md5, codeIn((ImageView) code.findViewById(R.id.qr_QRCode)));

		code.findViewById(R.id.qr_buttom_destory).performClick();
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("作废二维码成功", shadowOf(done).getMessage().toString());
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(code.isFinishing());

		// Voided once: the bank refuses it again.
		ElectricMoneyCreateActivity again = Robolectric.buildActivity(ElectricMoneyCreateActivity.class,
				new Intent().putExtra("money", "88.50").putExtra("MD5_str", md5)).setup().get();
		again.findViewById(R.id.qr_buttom_destory).performClick();
		assertEquals("作废二维码失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
