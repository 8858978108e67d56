package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.model.UserSession;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.YTActivity;

/**
 * A signed-in user's branch reservation (book on the form, list under "my tickets", turn it into a
 * queue number within the booked hour) and the large-cash check of a branch's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeReserveTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Before
	public void setUp() throws Exception {
		// Robolectric denies permissions until they are granted, so phone-state access is granted
		// before any screen starts.
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	@After
	public void tearDown() {
		// The reservation test sets this property to put the server inside the booked hour.
		// Without clearing it, a later test in the same JVM would see that moved clock.
		System.clearProperty("stub.server.now");
	}

	/**
	 * A screen that never created its loading dialog (null) also counts as idle, so screens
	 * without a request in flight pass at once.
	 */
	static boolean idle(YTActivity screen) {
		return screen.loadingDialog == null || !screen.loadingDialog.isShowing();
	}

	static String latestMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns "" when there is no dialog or the dialog has no message, so callers can use
		// `startsWith` or `equals` without null checks.
		return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
	}

	/** A branch's details as the branch list opens them for a row. */
	static NodeMessageActivity branch(NodeServiceActivity list, int row) throws Exception {
		// The row can only be tapped once the branches have loaded and the list's own loading
		// dialog is gone.
		assertTrue(StartFlow.waitFor(() -> list.nodeList.size() > 0 && idle(list), 60000));
		ListView rows = (ListView) list.findViewById(R.id.nodeservice_resutl_list);
		// The row view is built by the adapter, and `row` is passed as both position and id.
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		return (NodeMessageActivity) StartFlow.open(StartFlow.waitForStartOf(NodeMessageActivity.class, 60000));
	}

	@Test
	public void reservationBookedListedAndTurnedIntoANumber() throws Exception {
		NodeServiceActivity list = NodeBranchesTest.openFromHome();
		NodeQueueTest.signIn(list);
		NodeMessageActivity branch = branch(list, 0);
		String bankName = list.nodeList.get(0).getBankName();
		// On the details screen, this button is the one that opens the reservation form.
		branch.findViewById(R.id.location_button).performClick();
		NodeReserveActivity form = (NodeReserveActivity) StartFlow
				.open(StartFlow.waitForStartOf(NodeReserveActivity.class, 60000));

		// Tomorrow at 10:00 on the pickers.
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		form.findViewById(R.id.reserve_time_date).performClick();
		AlertDialog pickers = ShadowAlertDialog.getLatestAlertDialog();
		// Steps the date picker one day at a time until its date reads tomorrow. It gives up after
		// seven steps, so a picker that never reaches tomorrow ends the loop instead of spinning,
		// and the assertion below fails.
		for (int i = 0; i < 7 && !tomorrow.equals(android.text.format.DateFormat.format("yyyy-MM-dd",
				form.datePicker.getCalendar()).toString()); i++) {
			form.datePicker.step(1);
		}
		// Only the hour is set; the form is expected to show ":00" after it.
		form.timePicker.setCurrentHour(10);
		pickers.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(StartFlow.waitFor(() -> idle(form), 60000));
		// The form shows the same date with slashes instead of dashes.
		assertEquals(tomorrow.replace("-", "/"), ((TextView) form.findViewById(R.id.reserve_time_date)).getText().toString());
		assertEquals("10:00", ((TextView) form.findViewById(R.id.reserve_time_time)).getText().toString());
		assertEquals("0人", form.peopleCountText.getText().toString());
		StartFlow.screenshot(form, "reserve-form");

		form.findViewById(R.id.node_reserve_submit_button).performClick();
		assertTrue(StartFlow.waitFor(() -> latestMessage().startsWith("操作成功预约验证码:"), 60000));
		// Whatever follows the fixed success prefix is the reservation's check code, which the
		// ticket list must show.
		String checkCode = latestMessage().substring("操作成功预约验证码:".length());

		// Listed under the branch list's "my tickets", reservations tab.
		list.findViewById(R.id.title_bar).findViewById(R.id.tbar_right).performClick();
		NodeQueryQueueList tickets = (NodeQueryQueueList) StartFlow
				.open(StartFlow.waitForStartOf(NodeQueryQueueList.class, 60000));
		tickets.findViewById(R.id.tab_queue_1).performClick();
		assertTrue(StartFlow.waitFor(() -> tickets.reserveInfos.size() == 1 && idle(tickets), 60000));
		ListView rows = (ListView) tickets.findViewById(R.id.reserve_listview);
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals(bankName, ((TextView) row.findViewById(R.id.tvReserveBankName)).getText().toString());
		assertEquals(checkCode, ((TextView) row.findViewById(R.id.tvReservePsw)).getText().toString());
		// The ticket row joins the date and time with two spaces.
		assertEquals(tomorrow + "  10:00", ((TextView) row.findViewById(R.id.tvReserveTime)).getText().toString());
		StartFlow.screenshot(tickets, "my-reservations");

		// Within the booked hour the reservation's details turn it into a queue number.
		System.setProperty("stub.server.now", tomorrow + " 10:20:00");
		rows.performItemClick(row, 0, 0);
		NodeReserveDetailActivity detail = (NodeReserveDetailActivity) StartFlow
				.open(StartFlow.waitForStartOf(NodeReserveDetailActivity.class, 60000));
		assertTrue(StartFlow.waitFor(() -> detail.currentServeTime.length() > 0 && idle(detail), 60000));
		// The booked-time field is expected to read "1" for this reservation.
		assertEquals("1", detail.bookTimeText.getText().toString());
		detail.findViewById(R.id.node_detail_submit_button).performClick();
		NodeReserveToQueue convert = (NodeReserveToQueue) StartFlow
				.open(StartFlow.waitForStartOf(NodeReserveToQueue.class, 60000));
		assertTrue(StartFlow.waitFor(() -> convert.typeInfoList.size() > 0 && idle(convert), 60000));
		ListView services = (ListView) convert.findViewById(R.id.queueListView);
		View cash = services.getAdapter().getView(0, null, services);
		assertEquals("个人现金业务", ((TextView) cash.findViewById(R.id.yt_mbank_queue_item_name)).getText().toString());
		cash.findViewById(R.id.yt_mbank_queue_item_btn).performClick();
		assertTrue(StartFlow.waitFor(() -> latestMessage().equals("操作成功"), 60000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the dialog's handler finish and close the screen before its result is read.
		StartFlow.run(50);
		assertTrue(convert.isFinishing());
		// Result code 101 carries the new number back.
		assertEquals(101, shadowOf(convert).getResultCode());
		Intent number = shadowOf(convert).getResultIntent();
		String queueNum = number.getStringExtra("queueNum");
		assertTrue(queueNum, queueNum.matches("A\\d{3}"));
		// The screens were each opened by StartFlow, so the conversion's result is handed to the
		// details screen by hand, with request code 1 and result code 101.
		detail.onActivityResult(1, 101, number);
		// The details screen puts a leading space before the number.
		assertEquals(" " + queueNum, ((TextView) detail.findViewById(R.id.node_reserve_queue_num_text)).getText().toString());

		// The list shows the number with the reservation.
		tickets.findViewById(R.id.tab_queue_1).performClick();
		assertTrue(StartFlow.waitFor(() -> idle(tickets) && tickets.reserveInfos.size() == 1
				&& ((cn.com.brinevik.mbank.model.ReserveNodeInfo) tickets.reserveInfos.get(0)).getSubItems().size() == 1, 60000));
		assertEquals(queueNum, ((cn.com.brinevik.mbank.model.ReserveNodeInfo) tickets.reserveInfos.get(0)).getSubItems().get(0));
	}

	@Test
	public void formOpenedTwoHoursBeforeClosingProposesTheNextMorning() throws Exception {
		// Saved so the finally block can restore it even if an assertion fails.
		TimeZone deviceZone = TimeZone.getDefault();
		try {
			// The device's clock shows 15:10; the branch is open 09:00-17:00, and the pickers offer 16:00 at the latest.
			long day = 86400000L;
			// Computes the offset that puts the device clock at 15:10. The target is
			// (15·60+10)·60000 = 54,600,000 ms. If UTC now is 10:00 into the day (36,000,000), the
			// offset is (54,600,000 − 36,000,000 + 86,400,000) mod 86,400,000 = 18,600,000, which
			// is +5:10. Adding a day before the modulo keeps the result non-negative.
			long offset = ((15 * 60 + 10) * 60000L - System.currentTimeMillis() % day + day) % day;
			// Offsets above half a day are shifted down by a day to stay within ±12 hours. For
			// example, at UTC 20:00 the raw offset of 69,000,000 becomes −17,400,000 (−4:50).
			// Either offset shows 15:10, but the date may differ, which is why tomorrow is
			// computed afterwards in this zone.
			TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "device"));
			NodeMessageActivity branch = branch(NodeBranchesTest.openFromHome(), 0);
			branch.findViewById(R.id.location_button).performClick();
			NodeReserveActivity form = (NodeReserveActivity) StartFlow
					.open(StartFlow.waitForStartOf(NodeReserveActivity.class, 60000));
			// Computed after the zone change, in the slash form the form displays.
			String tomorrow = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() + day));
			assertEquals(tomorrow, ((TextView) form.findViewById(R.id.reserve_time_date)).getText().toString());
			// The next morning's opening hour is shown without a leading zero.
			assertEquals("9:00", ((TextView) form.findViewById(R.id.reserve_time_time)).getText().toString());
		} finally {
			TimeZone.setDefault(deviceZone);
		}
	}

	@Test
	public void largeCashCheckOpensTheApplicationPage() throws Exception {
		// Near the default point the nearest branch (亮马桥) takes large-cash reservations, the next (三元桥) not.
		NodeServiceActivity list = NodeBranchesTest.openFromHome();
		NodeQueueTest.signIn(list);
		NodeMessageActivity branch = branch(list, 0);
		String bankId = list.nodeList.get(0).getBankId();
		// For a branch that takes large-cash reservations, this button starts the account page at
		// the application entry. It also records the branch in the session.
		branch.findViewById(R.id.call_button).performClick();
		Intent page = StartFlow.waitForStart(60000);
		assertNotNull(page);
		assertEquals("cn.com.landania.mbank.cc.action.account", page.getAction());
		assertEquals("myYuYueshengqing", page.getStringExtra("action_url"));
		assertEquals(bankId, UserSession.getInstance().getLargeAmountOrgNum());

		// The branch list is still open, so its second row gives the next branch's details. That
		// branch refuses with a dialog instead of starting a page.
		branch(list, 1).findViewById(R.id.call_button).performClick();
		assertTrue(StartFlow.waitFor(() -> latestMessage().equals("该网点暂不受理大额取现预约"), 60000));
	}
}
