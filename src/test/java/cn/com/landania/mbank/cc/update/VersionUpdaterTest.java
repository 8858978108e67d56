package cn.com.landania.mbank.cc.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.AppUpdateActivity;

/**
 * The update check of the started home screen (VersionUpdater.checkUpdate) against the stand-in's
 * act038: an optional answer (status 2) and a forced one (status 3) each lead to the download
 * screen with their own flag.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionUpdaterTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = StartFlow.app();
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ConfigConstants.updateInfo = null;
	}

	/** Starts the app with the given installed version, presses the update button of the home's offer. */
	private Intent updateScreenFor(String versionName, final String offer, boolean laterButton) throws Exception {
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;
		StartFlow.startToHome();
		assertTrue("no update offered", StartFlow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& offer.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 60000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View later = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(laterButton, later != null && later.getVisibility() == View.VISIBLE);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent started = StartFlow.waitForStartOf(AppUpdateActivity.class, 3000);
		assertNotNull("立即更新 opened nothing", started);
		assertEquals(server.ccRoot() + "download/mbank-3.8.apk", started.getStringExtra("updateUrl"));
		return started;
	}

	@Test
	public void optionalAnswerOpensDownloadThatMayBeLeft() throws Exception {
		assertFalse(updateScreenFor("3.5", "示例手机银行3.8版已发布，您要更新吗？", true).getBooleanExtra("isMandatoryUpdate", true));
	}

	@Test
	public void forcedAnswerOpensMandatoryDownload() throws Exception {
		assertTrue(updateScreenFor("2.9", "您的客户端版本过低，需更新后才能继续使用。", false).getBooleanExtra("isMandatoryUpdate", false));
	}
}
