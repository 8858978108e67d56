package cn.com.brinevik.mbank.webkitjsimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.account.MBankAccount;
import cn.com.landania.mbank.cc.keyboard.DigitKeyboardAct;

/**
 * The page's bridge: a keypad call shows the pad over the page and the typed value goes back to the page's
 * callback; a keyboard call opens the keyboard screen and its confirmed value goes back the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class SysClientJsImplTest {
	private MBankAccount page;
	private SysClientJsImpl bridge;

	@Before
	public void setUp() {
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.account").putExtra("action_url", "Acount_Root_URL");
		page = Robolectric.buildActivity(MBankAccount.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		bridge = SysClientJsImpl.getInstance();
	}

	@Test
	public void passwordKeypadReturnsTypedDigitsToPageCallback() {
		bridge.showPasswdPadFun("{\"text\":\"\",\"length\":6,\"callback\":\"onPwd\"}");
		shadowOf(Looper.getMainLooper()).idle();
		View pad = bridge.passwdview;
		assertNotNull(pad);
		assertEquals(View.VISIBLE, pad.getVisibility());

		pad.findViewById(R.id.key4).performClick();
		pad.findViewById(R.id.key0).performClick();
		pad.findViewById(R.id.key7).performClick();
		pad.findViewById(R.id.submitKey).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("javascript:onPwd(\"407\")", shadowOf(bridge.webView).getLastLoadedUrl());
		assertEquals(View.GONE, pad.getVisibility());
	}

	@Test
	public void amountKeyboardReturnsConfirmedValueToPageCallback() {
		bridge.showdigitpad("{\"right\":2,\"text\":\"1234.5\",\"callback\":\"onAmount\"}");
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(DigitKeyboardAct.class.getName(), started.getComponent().getClassName());

		DigitKeyboardAct keyboard = Robolectric.buildActivity(DigitKeyboardAct.class, started).setup().get();
		keyboard.findViewById(R.id.btn_confirm).performClick();

		assertEquals("javascript:onAmount('1234.50')", shadowOf(bridge.webView).getLastLoadedUrl());
	}
}
