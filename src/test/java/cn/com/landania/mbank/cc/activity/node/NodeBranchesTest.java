package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * Branches from the home grid's "网点预约" (func_wangDianYuYue): near the device's location,
 * nearest first, 8 a page with a second page; in an area picked on the search screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeBranchesTest {
	/**
	 * Each test gets its own server instance through this JUnit rule, so data served by one test
	 * does not carry into the next.
	 */
	@Rule
	public final StandInServer server = new StandInServer();

	/** The app started and the branch screen opened from the home grid's 网点预约. */
	public static NodeServiceActivity openFromHome() throws Exception {
		// Starts the app from scratch to the home screen, then taps the grid item whose menu code
		// is given. A null intent means the tap started nothing.
		Intent intent = StartFlow.tapHomeMenu(StartFlow.startToHome(), "XYK00060000");
		assertNotNull("网点预约 opened nothing", intent);
		assertEquals(NodeServiceActivity.class, StartFlow.target(intent));
		return (NodeServiceActivity) StartFlow.open(intent);
	}

	/**
	 * Grants both location permissions and enables GPS before simulating the fix. Without the
	 * grants or the enabled provider, the screen would not receive the location.
	 */
	public static void deviceAt(double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		LocationManager manager = (LocationManager) StartFlow.app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(StartFlow.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).simulateLocation(fix);
	}

	@Test
	public void branchesNearTheDeviceNearestFirstThenSecondPage() throws Exception {
		// These coordinates place the device at the branch that must then head the list.
		deviceAt(39.9087, 116.4597); // at 北京东三环支行
		NodeServiceActivity screen = openFromHome();
		// The location timer saves the device's fix for the next query.
		assertTrue(StartFlow.waitFor(() -> screen.getSharedPreferences(ConfigConstants.settingsStoreKey, 0)
				.getLong("LAST_LOCAL_TIME", 0) > 0, 60000));
		// The list counts as loaded only when rows exist and the loading dialog is gone. Rows
		// alone can appear while a request is still running.
		assertTrue(StartFlow.waitFor(() -> screen.nodeList.size() > 0 && !screen.loadingDialog.isShowing(), 60000));
		StartFlow.screenshot(screen, "branches");
		// Clearing the list first means the wait below sees only the reload that this tap starts,
		// not the rows left from the first load.
		screen.nodeList.clear();
		screen.findViewById(R.id.tv_nodeservie_case).performClick();
		// A full first page is exactly 8 rows.
		assertTrue(StartFlow.waitFor(() -> screen.nodeList.size() == 8 && !screen.loadingDialog.isShowing(), 60000));

		assertEquals("北京东三环支行", screen.nodeList.get(0).getBankName());
		assertEquals(View.VISIBLE, screen.footerLayout.getVisibility());
		ListView list = (ListView) screen.findViewById(R.id.nodeservice_resutl_list);
		// The adapter count is the 8 rows plus the "more" footer.
		assertEquals(9, list.getAdapter().getCount()); // 8 rows and the "more" footer
		// This local variable hides the rule field of the same name. It holds the server's time
		// string that the query stored, in the form yyyy-MM-dd HH:mm:ss.
		String server = ConfigConstants.serverDateTime;
		assertNotNull(server);
		assertTrue(server.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		// The footer's button fetches the next page and appends it.
		screen.footerLayout.findViewById(R.id.listview_more_button).performClick();
		assertTrue(StartFlow.waitFor(() -> screen.nodeList.size() > 8, 60000));
		// A second page adds at most 8 rows, so two pages hold at most 16.
		assertTrue(screen.nodeList.size() <= 16);
		// Each adjacent pair is compared across both pages, so the order must stay nearest first
		// past the page boundary.
		for (int i = 1; i < screen.nodeList.size(); i++) {
			assertTrue(metres(screen.nodeList.get(i - 1).getDistance())
					<= metres(screen.nodeList.get(i).getDistance()));
		}
	}

	@Test
	public void branchDetailsDialAfterConfirmationBookAndQueue() throws Exception {
		NodeServiceActivity list = openFromHome();
		assertTrue(StartFlow.waitFor(() -> list.nodeList.size() > 0 && !list.loadingDialog.isShowing(), 60000));
		ListView rows = (ListView) list.findViewById(R.id.nodeservice_resutl_list);
		String name = list.nodeList.get(0).getBankName();
		String tel = list.nodeList.get(0).getBankTel();
		String id = list.nodeList.get(0).getBankId();
		// performItemClick needs a row view, so one is built from the adapter for position 0.
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Intent details = StartFlow.waitForStartOf(NodeMessageActivity.class, 60000);
		assertNotNull(details);
		NodeMessageActivity branch = (NodeMessageActivity) StartFlow.open(details);
		assertEquals(name, ((TextView) branch.findViewById(R.id.name1)).getText().toString());
		assertEquals(tel, ((TextView) branch.findViewById(R.id.dhnumber)).getText().toString());
		assertEquals(View.VISIBLE, branch.findViewById(R.id.main).getVisibility());
		StartFlow.screenshot(branch, "branch-details");

		// Dialling asks first.
		branch.findViewById(R.id.nav).performClick();
		// The latest dialog is the confirmation; the dial intent is expected only after its
		// positive button.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出手机银行拨打" + tel + "?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartFlow.run(50);
		Intent dial = StartFlow.nextStarted();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + tel, dial.getDataString());

		// The map of the branch.
		branch.findViewById(R.id.dh).performClick();
		Intent map = StartFlow.nextStarted();
		assertEquals("cn.com.landania.mbank.cc.action.atmsinglewebmap.activity", map.getAction());
		assertEquals(name, map.getStringExtra("name"));

		// Booking a visit asks the server whether the branch takes reservations, then opens the form.
		branch.findViewById(R.id.location_button).performClick();
		// The booking intent carries the branch id and a count of "0".
		Intent book = StartFlow.waitForStartOf(NodeReserveActivity.class, 60000);
		assertNotNull(book);
		assertEquals(id, book.getStringExtra("bankId"));
		assertEquals("0", book.getStringExtra("bookNum"));

		// Taking a number opens the branch's queue screen.
		branch.findViewById(R.id.reserve_button).performClick();
		Intent queue = StartFlow.waitForStartOf(NodeQueueActivity.class, 60000);
		assertEquals(id, queue.getStringExtra("bankId"));
		assertEquals(name, queue.getStringExtra("bankNames"));
	}

	/**
	 * Converts a distance label to metres, so "1.2公里" gives 1200 and "350米" gives 350. The
	 * branches compare kilometre and metre labels on one scale.
	 */
	private static double metres(String text) {
		return text.endsWith("公里") ? Double.parseDouble(text.replace("公里", "")) * 1000
				: Double.parseDouble(text.replace("米", ""));
	}
}
