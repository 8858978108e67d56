package cn.com.landania.mbank.cc.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.YTActivity;
import stub.server.BankStubServer;

/**
 * The version check (VersionCheck act038) against the stand-in NET server, reached through the
 * cmnetRoot of the developer settings: the started home screen's check, and the network message of
 * the version menu's check when the server fails.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
	private static final String NO_NETWORK = "无法链接互联网，请检查您的网络设置！";

	private BankStubServer server;
	private Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// AndroidUtil.getDeviceId reads the device id for the @mobileMac parameter
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ConfigConstants.updateInfo = null;
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	/** Points the app at the stand-in as MainActivity does from the "runtimeEnvironment" cmnetRoot. */
	private void useServer(BankStubServer stub) {
		server = stub;
		ConfigConstants.netServerUrl = stub.netRoot();
		ConfigConstants.ccServerUrl = stub.ccRoot();
	}

	private void installedVersion(String versionName) {
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;
	}

	@Test
	public void oldClientGetsForcedUpdateIntoSettingsAndSession() throws Exception {
		server = BankStubServer.start(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);
		installedVersion("2.9");

		StartFlow.startToHome();
		// The home's offer comes once the check has put the answer into the settings and the session.
		assertTrue("no forced update offered", StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "您的客户端版本过低，需更新后才能继续使用。".equals(
						String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 60000));

		assertEquals("3", ConfigConstants.updateInfo.getUpdateStatus());
		String apk = server.ccRoot() + "download/mbank-3.8.apk";
		assertEquals(apk, ConfigConstants.updateInfo.getUpdateUrl());
		UserSession session = UserSession.getInstance();
		assertEquals("3", session.getUpdateStatus());
		assertEquals("您的客户端版本过低，需更新后才能继续使用。", session.getUpdateMessage());
		assertEquals(apk, session.getUpdateUrl());
		assertEquals("false", session.updateAddFlag);
	}

	@Test
	public void serverErrorEndsInNetworkMessage() throws Exception {
		BankStubServer broken = new BankStubServer(new File("no-such-data-dir"));
		broken.listen(0);
		useServer(broken);
		installedVersion("3.8");

		assertEquals(NO_NETWORK, messageOfVersionMenu());
		assertNull(ConfigConstants.updateInfo);
		assertFalse(ConfigConstants.networkConnected);
	}

	@Test
	public void unreachableServerEndsInNetworkMessage() throws Exception {
		useServer(BankStubServer.start(0));
		server.stop();
		installedVersion("3.8");

		assertEquals(NO_NETWORK, messageOfVersionMenu());
	}

	/** The version menu item (func_banBenJianCe) runs UpdatePrompt; returns the message it shows. */
	private String messageOfVersionMenu() throws InterruptedException {
		YTActivity activity = Robolectric.buildActivity(YTActivity.class).setup().get();
		new UpdatePrompt(activity).checkUpdate();
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && NO_NETWORK.equals(String.valueOf(shadowOf(dialog).getMessage()))) {
				return NO_NETWORK;
			}
			Thread.sleep(50);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
