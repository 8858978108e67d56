package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brinevik.mbank.common.MbankCommonUtil;
import cn.com.brinevik.mbank.model.QueueInfo;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * A queue number taken by a signed-in user from a branch's details: the branch's businesses
 * (act053), the number (ArrangingMachine) kept in the private file "NodeInfo", its detail
 * screen refreshed (act055).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeQueueTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Before
	public void setUp() throws Exception {
		// Robolectric's shadow application treats permissions as denied until they are granted, so
		// phone-state access is granted before any screen starts.
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/**
	 * Signs in on the screen's side panel as SignInTest does, then a tap on the screen beside the
	 * panel closes it.
	 */
	static void signIn(YTActivity screen) throws Exception {
		// The call only fills in and submits the panel; the lines below wait for the result and
		// close the panel.
		StartFlow.signIn(screen, "13800138000", "abc12345");
		// Both conditions must hold: the session reports a login, and the screen has no loading
		// dialog showing. Otherwise the tap below could land while the panel is still busy.
		assertTrue(StartFlow.waitFor(() -> UserSession.getInstance().isLoggedIn() && NodeReserveTest.idle(screen), 60000));
		// A down and then an up at the same point (x 5, y 100) make a single tap beside the panel.
		// Each event gets the current uptime as both its down time and event time.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, 5f, 100f, 0);
			screen.slidingMenu.dispatchTouchEvent(event);
			// An event obtained from the pool is returned once it has been dispatched.
			event.recycle();
		}
		// Runs pending work so the panel has finished closing before the caller touches the
		// screen.
		StartFlow.run(100);
	}

	@Test
	public void numberTakenIsKeptAndRefreshed() throws Exception {
		// The list is kept open because the branch name and id of row 0 are read from it below,
		// after the details screen has started.
		NodeServiceActivity list = NodeBranchesTest.openFromHome();
		signIn(list);
		StartFlow.screenshot(list, "branches-signed-in");
		NodeMessageActivity branch = NodeReserveTest.branch(list, 0);
		String name = list.nodeList.get(0).getBankName();
		String id = list.nodeList.get(0).getBankId();
		branch.findViewById(R.id.reserve_button).performClick();
		NodeQueueActivity queue = (NodeQueueActivity) StartFlow
				.open(StartFlow.waitForStartOf(NodeQueueActivity.class, 60000));
		// The queue screen fills `queueItems` asynchronously, so the row view is built only after
		// at least one item has arrived.
		assertTrue(StartFlow.waitFor(() -> queue.queueItems.size() > 0, 60000));
		StartFlow.screenshot(queue, "queue-services");
		ListView rows = (ListView) queue.findViewById(R.id.queueList);
		// The adapter builds a fresh view for row 0 rather than using a laid-out child, so the
		// view exists even if the list was never measured.
		android.view.View first = rows.getAdapter().getView(0, null, rows);
		assertEquals("个人现金业务", ((TextView) first.findViewById(R.id.name_text)).getText().toString());
		first.findViewById(R.id.apply_button).performClick();

		Intent shown = StartFlow.waitForStartOf(NodeDetailActivity.class, 60000);
		assertNotNull(shown);
		String number = shown.getStringExtra("queueNum");
		// The number itself is the failure message, so a mismatch shows the value that was
		// received. The expected form is "A" followed by exactly three digits.
		assertTrue(number, number.matches("A\\d{3}"));
		// Exactly one record is expected, so a number saved twice or not saved at all fails here.
		// Its organisation number must be the id of the branch that was tapped.
		List<QueueInfo> kept = MbankCommonUtil.loadQueueNumbers(queue, "NodeInfo");
		assertEquals(1, kept.size());
		assertEquals(number, kept.get(0).queueNum);
		assertEquals(id, kept.get(0).orgNum);

		NodeDetailActivity detail = (NodeDetailActivity) StartFlow.open(shown);
		assertEquals(number, detail.queueNumText.getText().toString());
		assertEquals(name, detail.nodeNameText.getText().toString());
		// Read before the refresh so it can be compared afterwards. A non-numeric text would fail
		// the test here with a NumberFormatException.
		int waiting = Integer.parseInt(detail.waitNumText.getText().toString());
		// The refresh asks the server for the people still ahead.
		detail.findViewById(R.id.title).findViewById(R.id.tbar_right).performClick();
		assertTrue(StartFlow.waitFor(() -> !detail.loadingDialog.isShowing(), 60000));
		assertEquals(String.valueOf(waiting), detail.waitNumText.getText().toString());
		StartFlow.screenshot(detail, "queue-number");
	}
}
