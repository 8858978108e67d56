package cn.com.landania.mbank.cc.activity.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * Contact us from the app's start: 关于我们 (clientTpl guanYuWoMen) put on the home grid from the "+"
 * screen and tapped; its first row opens the service page, where a service number asks first, then
 * ends in the dialler with that number.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OurServiceTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void lossLineDialsAfterConfirmation() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "MB230000");
		Intent about = StartFlow.tapHomeMenu(home, "MB230000");
		assertNotNull("关于我们 opened nothing", about);
		ContactUsActivity contactUs = (ContactUsActivity) StartFlow.open(about);
		shadowOf((ListView) contactUs.findViewById(R.id.menu_list)).performItemClick(0);
		OurServiceActivity service = (OurServiceActivity) StartFlow.open(
				StartFlow.waitForStartOf(OurServiceActivity.class, 3000));
		StartFlow.screenshot(service, "our-service");

		service.findViewById(R.id.credit_card_loss_tel).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog hands the button's click to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = StartFlow.nextStarted();
		// Past the home screen that the splash may open a second time on a first run.
		while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()) && StartFlow.target(dial) == MBankMainView.class) {
			dial = StartFlow.nextStarted();
		}
		assertNotNull("no dialler opened", dial);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555-0102", dial.getDataString());
	}
}
