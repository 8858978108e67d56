package cn.com.landania.mbank.cc.activity.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * Contact us from the menu's "关于我们" (clientTpl guanYuWoMen): its first row opens the service
 * page, where a service number asks first, then ends in the dialler with that number.
 */
@RunWith(RobolectricTestRunner.class)
public class OurServiceTest {

	@Test
	public void lossLineDialsAfterConfirmation() throws Exception {
		EShopeMerchantActivity from = Robolectric.buildActivity(EShopeMerchantActivity.class).setup().get();
		MenuBean menu = new MenuBean();
		menu.setMenuName("关于我们");
		menu.setClientTpl("guanYuWoMen");
		from.handleMenuBean(menu);
		ContactUsActivity contactUs = (ContactUsActivity) StartFlow.open(shadowOf(from).getNextStartedActivity());
		shadowOf((ListView) contactUs.findViewById(R.id.menu_list)).performItemClick(0);
		OurServiceActivity service = (OurServiceActivity) StartFlow.open(shadowOf(contactUs).getNextStartedActivity());

		service.findViewById(R.id.credit_card_loss_tel).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog hands the button's click to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:555-0102", dial.getDataString());
	}
}
