package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.util.List;

import org.apache.http.impl.client.AbstractHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.common.CommonUtil2;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.landania.mbank.cc.activity.shortmsgbank.AccountFeiFanJifenActivity;
import stub.server.BankStubServer;

/**
 * A queue number taken by a signed-in user from a branch's details: the branch's businesses
 * (act053), the number (ArrangingMachine) kept in the private file "NodeInfo", its detail
 * screen refreshed (act055).
 */
@RunWith(RobolectricTestRunner.class)
public class NodeQueueTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		Context context = StartFlow.app();
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).versionName = "3.8";
		server = BankStubServer.start(0);
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
		ConfigConstants.rsaPublicKey = standInKeyHex(context);
		((AbstractHttpClient) NetUtil.getHttpClient()).getCookieStore().clear();
		UserSession.getInstance().resetLogin();
		UserSession.getInstance().clearUserData();
		UserSession.getInstance().setPageNo("");
		LoginController.loginFlag = false;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static String standInKeyHex(Context context) throws Exception {
		try (InputStream in = context.getResources().openRawResource(R.raw.cnpubliccert2048)) {
			byte[] key = CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey().getEncoded();
			StringBuilder sb = new StringBuilder();
			for (byte b : key) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		}
	}

	/** Signs in from the side panel as SignInTest does. */
	static void signIn() throws Exception {
		AccountFeiFanJifenActivity screen = Robolectric.buildActivity(AccountFeiFanJifenActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		screen.gotoLogin();
		shadowOf(Looper.getMainLooper()).idle();
		android.view.View panel = screen.rightFragment.getView();
		((EditText) panel.findViewById(R.id.login_name)).setText("13800138000");
		((PassGuardEdit) panel.findViewById(R.id.password)).setText("abc12345");
		panel.findViewById(R.id.login_button_2).performClick();
		long end = System.currentTimeMillis() + 60000;
		while (!"1280".equals(UserSession.getInstance().getPageNo()) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(UserSession.getInstance().isLoggedIn());
	}

	@Test
	public void numberTakenIsKeptAndRefreshed() throws Exception {
		signIn();
		// As the branch details' queue button opens it.
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.node.bespoke").putExtra("bankNames", "北京东三环支行")
				.putExtra("bankTimes", "09:00-17:00").putExtra("bankId", "0101002");
		NodeQueueActivity queue = (NodeQueueActivity) StartFlow.open(intent);
		assertTrue(StartFlow.waitFor(() -> queue.queueItems.size() > 0, 60000));
		ListView rows = (ListView) queue.findViewById(R.id.queueList);
		android.view.View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("个人现金业务", ((TextView) first.findViewById(R.id.name_text)).getText().toString());
		first.findViewById(R.id.apply_button).performClick();

		Intent shown = StartFlow.waitForStartOf(NodeDetailActivity.class, 60000);
		assertNotNull(shown);
		String number = shown.getStringExtra("queueNum");
		assertTrue(number, number.matches("A\\d{3}"));
		List<QueueInfo> kept = CommonUtil2.loadQueueNumbers(queue, "NodeInfo");
		assertEquals(1, kept.size());
		assertEquals(number, kept.get(0).queueNum);
		assertEquals("0101002", kept.get(0).orgNum);

		NodeDetailActivity detail = (NodeDetailActivity) StartFlow.open(shown);
		assertEquals(number, detail.queueNumText.getText().toString());
		assertEquals("北京东三环支行", detail.nodeNameText.getText().toString());
		int waiting = Integer.parseInt(detail.waitNumText.getText().toString());
		// The refresh asks the server for the people still ahead.
		detail.findViewById(R.id.title).findViewById(R.id.tbar_right).performClick();
		assertTrue(StartFlow.waitFor(() -> !detail.loadingDialog.isShowing(), 60000));
		assertEquals(String.valueOf(waiting), detail.waitNumText.getText().toString());
	}
}
