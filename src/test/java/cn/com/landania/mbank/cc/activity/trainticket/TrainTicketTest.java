package cn.com.landania.mbank.cc.activity.trainticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import stub.server.BankStubServer;

/**
 * The train-ticket page: on first entry the disclaimer of business 1005 is fetched and shown;
 * ticking "do not show again" is kept, and the confirm button closes the dialog over the ticket page.
 * Opened by the action and extra ActionLauncher starts it with.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTicketTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void disclaimerShownThenConfirmed() throws Exception {
		String page = server.ccRoot() + "train/index.html";
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.trainticket").putExtra("trainUrl", page);
		TrainTicket ticket = (TrainTicket) StartFlow.open(intent);
		for (int i = 0; i < 2400 && ticket.statementDialog == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(ticket.statementDialog.isShowing());
		assertTrue(ticket.messageView.getText().toString().startsWith("火车票业务"));
		assertFalse(ticket.prefs.getString("time", "").isEmpty());

		ticket.statementCheckBox.setChecked(true);
		assertFalse(ticket.prefs.getBoolean("isShowTrainTicketStatement", true));
		ticket.confirmButton.performClick();
		assertFalse(ticket.statementDialog.isShowing());
		assertEquals(page, shadowOf((WebView) ticket.findViewById(R.id.user_status_src)).getLastLoadedUrl());
	}
}
