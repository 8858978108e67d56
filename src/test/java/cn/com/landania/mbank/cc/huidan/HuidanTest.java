package cn.com.landania.mbank.cc.huidan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * A page of the started app asks for its electronic receipt: signed in on the home screen's side panel, 信用卡 on the
 * home grid, its 申请进度 page, whose script calls the page's SysClientJs bridge; the receipt screen downloads the
 * image with the session's cookies from the bank and the next screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HuidanTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Before
	public void setUp() throws Exception {
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@Test
	public void receiptDownloadsWithCookiesAndShows() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		StartFlow.signIn(home, "13800138000", "abc12345");
		assertTrue(StartFlow.waitFor(() -> "1280".equals(UserSession.getInstance().getPointBalance()), 60000));
		Activity page = StartFlow.openApplicationStatusPage(home);
		WebView view = (WebView) StartFlow.field(page, "pageWebView");
		((SysClientJsImpl) shadowOf(view).getJavascriptInterface("SysClientJs"))
				.showHuidan("{\"imageUrl\":\"/svt/receiptImage.shtml?id=R20240501001\"}");
		Intent open = StartFlow.waitForStartOf(Huidan.class, 3000);
		assertEquals("cn.com.landania.mbank.cc.huidan.Huidan", open.getAction());

		Huidan huidan = (Huidan) StartFlow.open(open);
		Intent show = StartFlow.waitForStartOf(HuidanChildren.class, 60000);
		assertNotNull(huidan.errorMessage, show);
		assertEquals("cn.com.landania.mbank.cc.huidan.HuidanChildren", show.getAction());

		// The bank's image for this receipt: one column per digit of 128800, 90 high.
		Bitmap downloaded = BitmapFactory.decodeByteArray(huidan.imageBytes, 0, huidan.imageBytes.length);
		assertEquals(72, downloaded.getWidth());
		assertEquals(90, downloaded.getHeight());

		HuidanChildren children = (HuidanChildren) StartFlow.open(show);
		Bitmap shown = ((BitmapDrawable) ((ImageView) children.findViewById(R.id.imageView)).getDrawable()).getBitmap();
		assertEquals(downloaded.getWidth(), shown.getWidth());
		assertEquals(downloaded.getHeight(), shown.getHeight());

		// 保存 puts the shown receipt in the album and says so.
		int toasts = ShadowToast.shownToastCount();
		children.findViewById(R.id.tbar_right).performClick();
		StartFlow.waitFor(() -> ShadowToast.shownToastCount() > toasts, 60000);
		assertEquals("保存至相册成功", ShadowToast.getTextOfLatestToast());
		ShadowContentResolver.InsertStatement saved = shadowOf(children.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
		assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("IMG_"));
	}
}
