package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.account.MBankHome;

/**
 * The started home screen's side panel, swiped open from the right edge, and its other links while
 * signed out: registration and forgotten password open their
 * web pages on the stand-in's CC root (the registration page answered there), and a stored QR image is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SidePanelLinksTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/** The app from its start to the home screen, whose side panel a swipe from the right edge opens. */
	private View openPanel() throws Exception {
		return StartFlow.openSidePanel(StartFlow.startToHome());
	}

	/** Clicks the link and returns the URL the web screen it opens loads. */
	private String pageOf(View panel, int link) throws Exception {
		panel.findViewById(link).performClick();
		Intent intent = StartFlow.waitForStartOf(MBankHome.class, 3000);
		assertNotNull(intent);
		assertEquals("cn.com.landania.mbank.cc.action.home", intent.getAction());
		MBankHome home = (MBankHome) StartFlow.open(intent);
		StartFlow.run(100);
		return shadowOf((WebView) StartFlow.field(home, "pageWebView")).getLastLoadedUrl();
	}

	@Test
	public void registerOpensTheRegistrationPage() throws Exception {
		String url = pageOf(openPanel(), R.id.login_reset);
		assertTrue(url, url.startsWith(server.ccRoot() + "app/market/register/01_M.jsp?"));
		assertTrue(url, url.contains("DeviceType=" + ConfigConstants.deviceType));
		String text = StartFlow.pageText(url);
		assertTrue(text, text.contains("<h3>app/market/register/01_M.jsp</h3>") && text.contains("DeviceType=" + ConfigConstants.deviceType));
	}

	@Test
	public void forgotPasswordOpensTheResetPage() throws Exception {
		String url = pageOf(openPanel(), R.id.error_message_text);
		assertTrue(url, url.startsWith(server.ccRoot() + "app/market/resetpwdnew/01_M.jsp?"));
	}

	@Test
	public void storedQrImageIsShown() throws Exception {
		Bitmap qr = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		qr.compress(Bitmap.CompressFormat.PNG, 100, png);
		context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
				.putString("twoCodeImage", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)).commit();

		View panel = openPanel();
		assertEquals(View.VISIBLE, panel.findViewById(R.id.qr_code_layout).getVisibility());
		assertNotNull(((ImageView) panel.findViewById(R.id.qr_code_image)).getDrawable());
	}
}
