package cn.com.landania.mbank.cc.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.crypto.BytesEncoder;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.AppUpdateActivity;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.contactus.ContactUsActivity;
import stub.server.BankStubServer;

/**
 * The rest of the update check (VersionUpdater, UpdatePrompt) against the stand-in's act038 and act201:
 * a replacement client (statuses 4 and 5) is launched only when its signature is the one the server
 * names; from the app's start, an up-to-date client gets the start-up notice, and "check for update" of
 * 关于我们 (put on the home grid) offers the download.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplacementClientTest {
	private static final String SUCCESSOR = "cn.com.example.newbank";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Stays null until a test calls startServer, so tearDown stops it only when one was started.
	 */
	private BankStubServer server;
	private Context context;
	/**
	 * Encoded public key of the certificate the successor is signed with; passing it as appKey
	 * gives the matching-signature case.
	 */
	private String successorKey;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Static update data is cleared before each test so one test's check never sees what an
		// earlier one stored.
		ConfigConstants.updateInfo = null;
		// The replacement client is installed, signed with the stand-in's certificate.
		X509Certificate cert;
		try (InputStream in = context.getResources().openRawResource(R.raw.cnpubliccert2048)) {
			cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
		}
		// The same certificate supplies both the package signature below and this key, which is
		// what lets the first test's key match.
		successorKey = BytesEncoder.encode(cert.getPublicKey().getEncoded());
		PackageInfo info = new PackageInfo();
		info.packageName = SUCCESSOR;
		info.signatures = new Signature[] { new Signature(cert.getEncoded()) };
		shadowOf(context.getPackageManager()).installPackage(info);
		ComponentName launcher = new ComponentName(SUCCESSOR, SUCCESSOR + ".Start");
		// A launcher activity with a MAIN/LAUNCHER filter lets the package manager resolve a
		// launch intent for the successor package, whose component the first test checks.
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	/** The stand-in over a copy of its data whose version data names the successor with the given key. */
	private void startServer(String appKey) throws Exception {
		// Each test copies the whole data directory (stub.server.dir, default stubs/server) into
		// its own temporary folder, so the appended lines below never reach the shared files.
		File dir = folder.newFolder("server");
		for (File f : new File(System.getProperty("stub.server.dir", "stubs/server")).listFiles()) {
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		if (appKey != null) {
			// Opened in append mode: the successor's package, key and message are added after the
			// copied entries, for ids 2 and 4. With a null key the copy stays unchanged.
			try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, "version.properties"), true), "UTF-8")) {
				for (String id : new String[] { "2", "4" }) {
					w.write("\n" + id + ".successor.package=" + SUCCESSOR + "\n" + id + ".successor.appKey=" + appKey
							+ "\n" + id + ".successor.message=新客户端已发布，请使用新客户端\n");
				}
			}
		}
		server = new BankStubServer(dir);
		server.listen(0);
		// Both server roots are set here, so the app's requests during the check go to this
		// instance.
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	private YTActivity screenWithVersion(String versionName) {
		// The version is written into the installed package's info before the activity is built.
		// For example, 3.5 with the matching key reaches the successor message, while 2.9 reaches
		// the forced update.
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;
		return Robolectric.buildActivity(YTActivity.class).setup().get();
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		AlertDialog dialog = null;
		// This polls at most 2400 times with 25 ms sleeps, about 60 s in all. Each pass idles the
		// main looper so work posted by the check's thread can show its dialog.
		for (int i = 0; i < 2400 && dialog == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertNotNull(dialog);
		return dialog;
	}

	@Test
	public void optionalReplacementWithItsSignatureLaunchesTheNewClient() throws Exception {
		startServer(successorKey);
		YTActivity activity = screenWithVersion("3.5");
		new VersionUpdater(activity).checkUpdate();
		AlertDialog dialog = waitForDialog();
		assertEquals("新客户端已发布，请使用新客户端", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SUCCESSOR, started.getComponent().getPackageName());
	}

	@Test
	public void forcedReplacementWithAnotherSignatureDownloadsTheUpdate() throws Exception {
		// This key differs from successorKey, so even on the forced path the successor is not
		// launched and the download screen opens with isMandatoryUpdate set.
		startServer("00AB");
		YTActivity activity = screenWithVersion("2.9");
		new VersionUpdater(activity).checkUpdate();
		AlertDialog dialog = waitForDialog();
		assertEquals("您的客户端版本过低，需更新后才能继续使用。", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("isMandatoryUpdate", false));
	}

	/** The app from its start with the given installed version, to the home screen. */
	private cn.com.landania.mbank.cc.activity.MBankMainView startWithVersion(String versionName) throws Exception {
		// The version is set before the new start because the start reads it for its own update
		// check.
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;
		StartFlow.newProcess();
		StartFlow.pointAt(server);
		return StartFlow.startToHome();
	}

	/** The dialog shown with the message (others of the start may come before or after it). */
	private static AlertDialog waitForDialog(final String message) throws Exception {
		// A one-element array lets the lambda record its find. If several shown dialogs match, the
		// last one in the list is kept.
		final AlertDialog[] found = new AlertDialog[1];
		StartFlow.waitFor(() -> {
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
					found[0] = (AlertDialog) dialog;
				}
			}
			return found[0] != null;
		}, 60000);
		assertNotNull("no dialog " + message, found[0]);
		return found[0];
	}

	@Test
	public void upToDateClientShowsTheStartUpNotice() throws Exception {
		startServer(null);
		YTActivity home = startWithVersion("3.8");
		waitForDialog("欢迎使用示例手机银行，新版本已支持扫码转账。");
		// A notice that was shown leaves its id under "id" in the settings store.
		assertEquals("S001", home.getSharedPreferences(ConfigConstants.settingsStoreKey, Context.MODE_PRIVATE)
				.getString("id", null));
	}

	@Test
	public void checkForUpdateOffersTheDownload() throws Exception {
		startServer(null);
		cn.com.landania.mbank.cc.activity.MBankMainView home = startWithVersion("3.5");
		// The home's own offer of the update is put off first.
		waitForDialog("示例手机银行3.8版已发布，您要更新吗？").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The 关于我们 entry is first put on the home grid, then tapped there.
		Intent about = StartFlow.tapHomeMenu(StartFlow.addToHome(home, "MB230000"), "MB230000");
		assertNotNull("关于我们 opened nothing", about);
		ContactUsActivity more = (ContactUsActivity) StartFlow.open(about);
		ListView list = (ListView) more.findViewById(R.id.menu_list);
		// Row 3 of the about screen's list is the one that asks 您确定更新当前版本？.
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		AlertDialog dialog = waitForDialog("您确定更新当前版本？");
		StartFlow.screenshot(more, "about-us");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Intent started = StartFlow.waitForStartOf(AppUpdateActivity.class, 3000);
		assertNotNull("更新 opened nothing", started);
		// The download screen gets the new version's package URL under the server's cc root.
		assertEquals(server.ccRoot() + "download/mbank-3.8.apk", started.getStringExtra("updateUrl"));
	}
}
