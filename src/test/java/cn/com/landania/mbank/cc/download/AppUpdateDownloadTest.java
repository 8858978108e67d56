package cn.com.landania.mbank.cc.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.AppUpdateActivity;
import stub.server.BankStubServer;

/**
 * AppUpdateActivity downloads the package from the stand-in through DownloadManager/DownloadTask
 * into its *.cmbctmp file, shows the progress, renames the finished file and hands it to the
 * installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateDownloadTest {
	@Rule
	public TemporaryFolder cache = new TemporaryFolder();

	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		MobileBankApplication.cacheDir = cache.getRoot().getPath();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void packageDownloadsWithProgressThenGoesToInstaller() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class)
				.putExtra("updateUrl", server.ccRoot() + "download/mbank-3.8.apk")
				.putExtra("isMandatoryUpdate", false);
		AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();

		Intent install = null;
		for (int i = 0; i < 2400 && install == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(activity).getNextStartedActivity();
		}
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.getName().endsWith("mbank-3.8.apk"));
		assertTrue(apk.length() > 65536);
		assertFalse(new File(apk.getPath() + ".cmbctmp").exists());
		assertEquals("100%", ((TextView) activity.findViewById(R.id.percent_text_view)).getText().toString());
		assertEquals(100, ((ProgressBar) activity.findViewById(R.id.app_update_progress)).getProgress());
		assertTrue(activity.isFinishing());
	}
}
