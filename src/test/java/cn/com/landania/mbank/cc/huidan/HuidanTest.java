package cn.com.landania.mbank.cc.huidan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import stub.server.BankStubServer;

/**
 * A page asks for its electronic receipt: the receipt screen downloads the image with the session's cookies from
 * the bank and the next screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HuidanTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		// The stand-in answers plain http, as the test environment's servers do.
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

	@Test
	public void receiptDownloadsWithCookiesAndShows() throws Exception {
		Intent home = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		MBankAccount page = Robolectric.buildActivity(MBankAccount.class, home).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		SysClientJsImpl.getInstance().showHuidan("{\"imageUrl\":\"/svt/receiptImage.shtml?id=R20240501001\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Intent open = shadowOf(page).getNextStartedActivity();
		assertEquals("cn.com.landania.mbank.cc.huidan.Huidan", open.getAction());

		// The signed-in session whose receipt this is.
		List<MbCookie> cookies = new ArrayList<MbCookie>();
		cookies.add(new MbCookie("JSESSIONID", "s-4711"));
		UserSession.getCookies().put(ConfigConstants.serverName, cookies);
		Huidan huidan = Robolectric.buildActivity(Huidan.class, open).setup().get();
		Intent show = null;
		for (int i = 0; i < 6000 && show == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			show = shadowOf(huidan).getNextStartedActivity();
		}
		assertNotNull(huidan.errorMessage, show);
		assertEquals("cn.com.landania.mbank.cc.huidan.HuidanChildren", show.getAction());

		// The bank's image for this receipt: one column per digit of 128800, 90 high.
		Bitmap downloaded = BitmapFactory.decodeByteArray(huidan.imageBytes, 0, huidan.imageBytes.length);
		assertEquals(72, downloaded.getWidth());
		assertEquals(90, downloaded.getHeight());

		HuidanChildren children = Robolectric.buildActivity(HuidanChildren.class, show).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) children.findViewById(R.id.imageView)).getDrawable()).getBitmap();
		assertEquals(downloaded.getWidth(), shown.getWidth());
		assertEquals(downloaded.getHeight(), shown.getHeight());

		// 保存 puts the shown receipt in the album and says so.
		children.findViewById(R.id.tbar_right).performClick();
		for (int i = 0; i < 6000 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("保存至相册成功", ShadowToast.getTextOfLatestToast());
		ShadowContentResolver.InsertStatement saved = shadowOf(children.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
		assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"));
	}
}
