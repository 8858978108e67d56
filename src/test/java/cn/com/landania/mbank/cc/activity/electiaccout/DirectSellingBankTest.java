package cn.com.landania.mbank.cc.activity.electiaccout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * The direct bank from the started app, by the 直销银行 menu put on the home grid (func_zhixiao) and
 * by the home bar's third tab: signed out, it asks the stand-in for the direct bank's signed-out
 * page (zxweidenglu, Page=OpenMenuFirst), which the stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DirectSellingBankTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/** Opens the direct bank the intent starts; its page is asked of the stand-in, which answers it. */
	private DirectSellingBankActivity openAndCheckPage(Intent intent) throws Exception {
		assertNotNull("the direct bank did not open", intent);
		assertEquals(DirectSellingBankActivity.class, StartFlow.target(intent));
		DirectSellingBankActivity bank = (DirectSellingBankActivity) StartFlow.open(intent);
		StartFlow.run(100);
		String url = shadowOf((WebView) StartFlow.field(bank, "pageWebView")).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/"));
		String text = StartFlow.pageText(url);
		assertTrue(text, text.contains("Page=OpenMenuFirst"));
		return bank;
	}

	@Test
	public void theMenuOnTheHomeGridOpensTheSignedOutPage() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "MB240000");
		DirectSellingBankActivity bank = openAndCheckPage(StartFlow.tapHomeMenu(home, "MB240000"));
		StartFlow.screenshot(bank, "direct-bank");
	}

	@Test
	public void theHomeBarsThirdTabOpensIt() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		home.findViewById(R.id.iconThree).performClick();
		openAndCheckPage(StartFlow.waitForStartOf(DirectSellingBankActivity.class, 3000));
	}
}
