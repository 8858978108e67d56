package cn.com.landania.mbank.cc.activity.electiaccout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.contactus.ContactUsActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * The direct bank from the bottom tab bar's third tab: signed out, it opens the direct bank's
 * signed-out page (zxweidenglu).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectSellingBankTest {

	@Test
	public void thirdTabOpensTheSignedOutPage() throws Exception {
		ContactUsActivity from = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
		from.findViewById(R.id.iconThree).performClick();
		DirectSellingBankActivity bank = (DirectSellingBankActivity) StartFlow.open(shadowOf(from).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ServerUrls.resolveUrl("zxweidenglu"), shadowOf((android.webkit.WebView) StartFlow.field(bank, "pageWebView")).getLastLoadedUrl());
	}

	@Test
	public void menuItemZhixiaoOpensTheDirectBank() throws Exception {
		ContactUsActivity from = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
		MenuBean menu = new MenuBean();
		menu.setClientTpl("func_zhixiao");
		from.handleMenuBean(menu);
		assertEquals(DirectSellingBankActivity.class, StartFlow.target(shadowOf(from).getNextStartedActivity()));
	}
}
