package cn.com.landania.mbank.cc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.activity.HazardHintActivity;
import cn.com.landania.mbank.cc.activity.ListViewActivity;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.MoreServiceActivity;
import cn.com.landania.mbank.cc.activity.SettingActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.example.slidingmenu.DraggableGridView;

/**
 * The app's start against the stand-in bank server in the developer build: splash to home with
 * the menu grid from the server's menus, routing from the grid, the credit-card menu and its
 * sub-menus, the safety notice, the developer settings read at the next start and the grid's
 * order kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@After
	public void tearDown() {
		System.setSecurityManager(null);
	}

	/** The menu ids of the grid's cells in order (the add cell has none). */
	private static List<String> gridIds(MBankMainView home) throws Exception {
		DraggableGridView grid = StartFlow.grid(home);
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			String id = ((TextView) grid.getChildAt(i).findViewById(R.id.menu_id)).getText().toString();
			if (id.length() > 0) {
				ids.add(id);
			}
		}
		return ids;
	}

	private static float centerX(View cell) {
		return cell.getLeft() + cell.getWidth() / 2f;
	}

	private static float centerY(View cell) {
		return cell.getTop() + cell.getHeight() / 2f;
	}

	@Test
	public void startShowsTheSplashThenTheHomeGridFromTheServersMenus() throws Exception {
		MBankMainView home = StartFlow.startToHome();

		List<String> ids = gridIds(home);
		assertTrue("grid " + ids, ids.contains("XYK00110000"));
		assertTrue("grid " + ids, ids.contains("XYK00030000"));
		// Sub-menus stay off the home grid; the last cell is the "+" that opens AddMenuActivity.
		assertFalse("grid " + ids, ids.contains("XYK00110001"));
		DraggableGridView grid = StartFlow.grid(home);
		TextView lastLabel = (TextView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.menu_name);
		assertEquals("添加按钮", lastLabel.getText().toString());
		// The bottom bar leaves the grid its room on the screen: every cell shows.
		assertTrue("grid height " + grid.getHeight(), grid.getHeight() >= grid.getChildAt(grid.getChildCount() - 1).getBottom());
		// The developer build shows its settings button.
		assertEquals(View.VISIBLE, home.findViewById(R.id.setting_btn).getVisibility());
		// The developer settings sent the start-up calls to the stand-in.
		assertTrue(ConfigConstants.netServerUrl, ConfigConstants.netServerUrl.startsWith(server.netRoot()));
	}

	@Test
	public void aHomeMenuOpensItsScreenWithTheRowsOfTheMenuData() throws Exception {
		MBankMainView home = StartFlow.startToHome();

		Intent opened = StartFlow.tapHomeMenu(home, "XYK00040000");
		assertNotNull("更多服务 opened nothing", opened);
		assertEquals(MoreServiceActivity.class, StartFlow.target(opened));
		final MoreServiceActivity more = (MoreServiceActivity) StartFlow.open(opened);
		assertTrue(StartFlow.waitFor(() -> StartFlow.field(more, "services") != null, 60000));
		assertEquals(StartFlow.menuNames("22222222"), StartFlow.names((List<?>) StartFlow.field(more, "services")));
		StartFlow.screenshot(more, "more-service");
	}

	@Test
	public void theCreditCardMenuListsItsSubMenusAndOpensThem() throws Exception {
		MBankMainView home = StartFlow.startToHome();

		StartFlow.tap(home, StartFlow.cellOf(home, "XYK00110000"));
		Intent list = StartFlow.waitForStartOf(ListViewActivity.class, 3000);
		assertNotNull("信用卡 opened no list", list);
		assertEquals("XYK00110000", ((MenuBean) list.getParcelableExtra("menuBean")).getMenuId());
		final ListViewActivity screen = (ListViewActivity) StartFlow.open(list);
		final ListView listView = (ListView) screen.findViewById(R.id.image_list_view);
		final List<String> rows = StartFlow.menuNames("XYK00110000");
		assertTrue(StartFlow.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == rows.size(), 60000));
		StartFlow.screenshot(screen, "credit-card-menu");
		assertEquals(rows, StartFlow.names((List<?>) StartFlow.field(screen, "menus")));

		// The first sub-menu (func_xinYongKaFuWu) opens the credit-card SMS service by its action.
		listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
		Intent sub = StartFlow.waitForStart(3000);
		assertNotNull("信用卡服务 opened nothing", sub);
		assertEquals("cn.com.landania.mbank.cc.activity.shortmsgbank.CreditCardShortMsgActivity", sub.getAction());
		assertEquals("cn.com.landania.mbank.cc.activity.shortmsgbank.CreditCardShortMsgActivity",
				StartFlow.target(sub).getName());
	}

	@Test
	public void theSafetyNoticeShowsTheServersNotice() throws Exception {
		MBankMainView home = StartFlow.startToHome();

		StartFlow.tap(home, StartFlow.cellOf(home, "XYK00030000"));
		Intent opened = StartFlow.waitForStartOf(HazardHintActivity.class, 3000);
		assertNotNull("安全提示 opened nothing", opened);
		final HazardHintActivity notice = (HazardHintActivity) StartFlow.open(opened);
		final TextView text = (TextView) notice.findViewById(R.id.ssl_message_text_view);
		assertTrue(StartFlow.waitFor(() -> text.getText().toString().startsWith("请从官方渠道下载客户端"), 60000));
		StartFlow.screenshot(notice, "safety-notice");
	}

	/** Blocks System.exit so the app's restart can be watched without ending the test JVM. */
	private static final class ExitBlocked extends SecurityException {
		ExitBlocked() {
			super("exit blocked");
		}
	}

	@SuppressWarnings("removal")
	private static void blockExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitBlocked();
			}
		});
	}

	@Test
	public void settingsAreSavedAndReadAtTheNextStart() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		home.findViewById(R.id.setting_btn).performClick();
		Intent opened = StartFlow.waitForStartOf(SettingActivity.class, 3000);
		assertNotNull("the settings button opened nothing", opened);
		SettingActivity settings = (SettingActivity) StartFlow.open(opened);
		StartFlow.run(100);

		String webRoot = "http://localhost:" + server.port() + "/CCServer/";
		String cmnetRoot = "http://localhost:" + server.port() + "/NETServer/";
		// The screen renumbers its spinner (setId(0)), so it is taken from the screen itself.
		((Spinner) StartFlow.field(settings, "environmentSpinner")).setSelection(3);
		StartFlow.run(100);
		((CheckBox) settings.findViewById(R.id.print_log)).setChecked(false);
		((EditText) settings.findViewById(R.id.web_root)).setText(webRoot);
		((EditText) settings.findViewById(R.id.cmnet_root)).setText(cmnetRoot);
		StartFlow.screenshot(settings, "settings");

		blockExit();
		try {
			((Button) settings.findViewById(R.id.save_settings)).performClick();
			fail("saving the settings did not restart the app");
		} catch (ExitBlocked expected) {
			// The restart ends the process after it closed the screens.
		} finally {
			System.setSecurityManager(null);
		}
		SharedPreferences prefs = StartFlow.app().getSharedPreferences("runtimeEnvironment", Context.MODE_PRIVATE);
		assertEquals(3, prefs.getInt("runtimeEnvironmentId", -1));
		assertTrue(prefs.getString("cmnetRootList", "").contains(cmnetRoot));

		// The next start reads them.
		StartFlow.newProcess();
		ConfigConstants.isProduction = true;
		ConfigConstants.logEnabled = true;
		StartFlow.startToHome();
		assertEquals(webRoot, ConfigConstants.ccServerUrl);
		assertEquals(cmnetRoot, ConfigConstants.netServerUrl);
		assertFalse(ConfigConstants.isProduction);
		assertFalse(ConfigConstants.logEnabled);
	}

	@Test
	public void theHomeGridsNewOrderIsKeptAfterARestart() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		List<String> before = gridIds(home);
		DraggableGridView grid = StartFlow.grid(home);
		View first = grid.getChildAt(0);
		View third = grid.getChildAt(2);

		// A long press puts the grid in edit mode; a second one lifts the cell, which is dragged onto the third.
		StartFlow.touch(grid, MotionEvent.ACTION_DOWN, centerX(first), centerY(first));
		grid.performLongClick();
		StartFlow.touch(grid, MotionEvent.ACTION_DOWN, centerX(first), centerY(first));
		grid.performLongClick();
		float x = centerX(first);
		float y = centerY(first);
		float toX = third.getRight() - third.getWidth() / 8f;
		for (int step = 1; step <= 10; step++) {
			StartFlow.touch(grid, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 10, y);
			StartFlow.run(30);
		}
		StartFlow.touch(grid, MotionEvent.ACTION_UP, toX, y);
		StartFlow.run(300);
		// 完成 saves the order.
		home.findViewById(R.id.home_btn).performClick();
		List<String> after = gridIds(home);
		assertNotEquals("the drag changed nothing", before, after);
		assertEquals(before.size(), after.size());

		StartFlow.newProcess();
		MBankMainView again = StartFlow.startToHome();
		assertEquals(after, gridIds(again));
	}
}
