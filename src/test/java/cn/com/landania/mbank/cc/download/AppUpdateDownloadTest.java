/*
 * Follows the app update from the home's prompt to the installer hand-off. It waits for the update
 * dialog, presses its positive button and opens the AppUpdateActivity that starts with the package
 * URL. It then drains started intents until a VIEW intent for the package arrives, and checks the
 * file and the screen's finished progress.
 */
package cn.com.landania.mbank.cc.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.AppUpdateActivity;

/**
 * The update from the started app: the home's version check finds the stand-in's newer client (3.8
 * over the installed 3.7) and offers it; 立即更新 opens AppUpdateActivity, which downloads the package
 * through DownloadManager/DownloadTask into its *.cmbctmp file under the app's cache directory,
 * shows the progress, renames the finished file and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpdateDownloadTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void theHomesUpdatePromptDownloadsThePackageWithProgressThenGoesToInstaller() throws Exception {
		StartFlow.startToHome();
		// The latest alert dialog is polled for up to 60 seconds, since the version check runs
		// after the home opens; only the exact update text counts.
		assertTrue("no update offered", StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "示例手机银行3.8版已发布，您要更新吗？".equals(
						String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 60000));
		// The positive button is the one that starts the update.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartFlow.run(100);
		Intent update = StartFlow.waitForStartOf(AppUpdateActivity.class, 3000);
		assertNotNull("立即更新 opened nothing", update);
		assertEquals(server.ccRoot() + "download/mbank-3.8.apk", update.getStringExtra("updateUrl"));
		AppUpdateActivity activity = (AppUpdateActivity) StartFlow.open(update);

		// A one-element array lets the lambda below store the intent, since a lambda cannot assign
		// a local variable.
		final Intent[] install = new Intent[1];
		StartFlow.waitFor(() -> {
			Intent next;
			// Each poll empties the queue of started intents, so intents started before the
			// install cannot hide the VIEW intent behind them.
			while ((next = StartFlow.nextStarted()) != null) {
				if (Intent.ACTION_VIEW.equals(next.getAction())) {
					install[0] = next;
				}
			}
			return install[0] != null;
		}, 60000);
		assertNotNull(install[0]);
		StartFlow.screenshot(activity, "app-update");
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertTrue(apk.getName().endsWith("mbank-3.8.apk"));
		assertTrue(apk.getPath(), apk.getPath().startsWith(MobileBankApplication.cacheDir));
		// More than 64 KiB rules out an empty or cut-off file being handed to the installer.
		assertTrue(apk.length() > 65536);
		// No temporary file beside the package shows the finished download was renamed, not
		// copied.
		assertFalse(new File(apk.getPath() + ".cmbctmp").exists());
		assertEquals("100%", ((TextView) activity.findViewById(R.id.percent_text_view)).getText().toString());
		assertEquals(100, ((ProgressBar) activity.findViewById(R.id.app_update_progress)).getProgress());
		assertTrue(activity.isFinishing());
	}
}
