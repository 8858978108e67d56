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
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.activity.AppUpdateActivity;
import cn.com.landania.mbank.cc.activity.YTActivity;
import stub.server.BankStubServer;

/**
 * The update check of the start and the side panel (VersionUpdater.checkUpdate) against the
 * stand-in's act038: an optional answer (status 2) and a forced one (status 3) each lead to the
 * download screen with their own flag.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdaterTest {
	private BankStubServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ConfigConstants.me = null;
		server = BankStubServer.start(0);
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs the check with the given installed version, presses the dialog's update button. */
	private Intent updateScreenFor(String versionName, boolean laterButton) throws Exception {
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = versionName;
		YTActivity activity = Robolectric.buildActivity(YTActivity.class).setup().get();
		new VersionUpdater(activity).checkUpdate();
		AlertDialog dialog = null;
		for (int i = 0; i < 2400 && dialog == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
		}
		assertNotNull(dialog);
		View later = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(laterButton, later != null && later.getVisibility() == View.VISIBLE);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(server.ccRoot() + "download/mbank-3.8.apk", started.getStringExtra("updateUrl"));
		return started;
	}

	@Test
	public void optionalAnswerOpensDownloadThatMayBeLeft() throws Exception {
		assertFalse(updateScreenFor("3.5", true).getBooleanExtra("isMandatoryUpdate", true));
	}

	@Test
	public void forcedAnswerOpensMandatoryDownload() throws Exception {
		assertTrue(updateScreenFor("2.9", false).getBooleanExtra("isMandatoryUpdate", false));
	}
}
