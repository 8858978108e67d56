/*
 * Drives the home-menu customising screens end to end through StartFlow helpers. Each test starts
 * the app to its home grid, reads the grid's menu ids from the home's private menuBeans list,
 * opens the add screen from the grid's last cell and changes ticks. It then saves with the title
 * bar's right button and checks the rows in table_menuid through MenuIdDbHandler. The first test
 * also starts a new process to see the choice kept; the second ticks a whole group on its own
 * screen.
 */
package cn.com.landania.mbank.cc.addmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdBean;

/**
 * Customising the home menu from the home grid's "+" cell: one menu ticked and one unticked, saved (table_menuid),
 * back on the home grid, and shown so after the app starts again; a menu group ticked on its own screen, opened
 * from its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddMenuTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/**
	 * The private field is read by reflection and its raw list is cast, hence the suppressed
	 * warning; the ids keep the grid's order, which the first test relies on when it takes the
	 * first one.
	 */
	@SuppressWarnings("unchecked")
	private static List<String> homeMenuIds(MBankMainView home) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (MenuBean bean : (List<MenuBean>) StartFlow.field(home, "menuBeans")) {
			ids.add(bean.getMenuId());
		}
		return ids;
	}

	@Test
	public void menusTickedAndSavedShowOnTheHomeGridAfterARestart() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		List<String> before = homeMenuIds(home);
		assertFalse(before.isEmpty());

		// The "+" cell: the grid's last cell, after the menus.
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.menu_gird);
		StartFlow.tap(home, grid.getChildCount() - 1);
		Intent open = StartFlow.waitForStartOf(AddMenuActivity.class, 3000);
		assertNotNull("the \"+\" cell opened nothing", open);
		final AddMenuActivity add = (AddMenuActivity) StartFlow.open(open);
		// The adapter is set only once the add screen has its menu list, so tempMenus and listView
		// are read only after this wait of up to 60 seconds.
		assertTrue(StartFlow.waitFor(() -> add.adapter != null, 60000));

		// Untick the first home menu, tick a menu the home does not show.
		String removed = before.get(0);
		String added = null;
		// One pass clicks two rows: the removed menu's row and the first row the home does not
		// show. For example, with home menus [A, B] and tempMenus [C, A, D], C is clicked and
		// becomes added, A is clicked as the removed one, and D is skipped because added is
		// already set.
		for (int i = 0; i < add.tempMenus.size(); i++) {
			MenuBean bean = (MenuBean) add.tempMenus.get(i);
			if (bean.getMenuId().equals(removed) || (added == null && !before.contains(bean.getMenuId()))) {
				// A null convertView makes the adapter build a fresh row, whose tag is the
				// MenuViewHolder holding that row's checkbox.
				View row = add.adapter.getView(i, null, add.listView);
				((MenuViewHolder) row.getTag()).checkBox.performClick();
				// The removed id is always one of the home's ids, so only the other branch of the
				// condition can set added.
				if (!bean.getMenuId().equals(removed)) {
					added = bean.getMenuId();
				}
			}
		}
		assertNotNull("every menu is on the home already", added);

		add.findViewById(R.id.tbar_right).performClick();
		Intent back = StartFlow.waitForStartOf(MBankMainView.class, 60000);
		assertNotNull(back);
		List<String> saved = new ArrayList<String>();
		// queryAll yields plain objects, so each is cast to MenuIdBean before its id is read.
		for (Object row : MenuIdDbHandler.queryAll()) {
			saved.add(((MenuIdBean) row).getMenuId());
		}
		assertTrue(saved.contains(added));
		assertFalse(saved.contains(removed));

		// A new process makes the second startToHome start the app afresh, so the asserts below
		// check the saved choice and not what the first home held.
		StartFlow.newProcess();
		List<String> after = homeMenuIds(StartFlow.startToHome());
		assertTrue(after.contains(added));
		assertFalse(after.contains(removed));
	}

	/** On the add screen a menu group's row (惠生活, huiLife) opens its own screen, where it is ticked and saved. */
	@Test
	public void menuGroupTickedOnItsOwnScreenIsSaved() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		List<String> before = homeMenuIds(home);
		StartFlow.tap(home, StartFlow.grid(home).getChildCount() - 1);
		final AddMenuActivity add = (AddMenuActivity) StartFlow
				.open(StartFlow.waitForStartOf(AddMenuActivity.class, 3000));
		assertTrue(StartFlow.waitFor(() -> add.adapter != null, 60000));
		int row = StartFlow.names(add.tempMenus).indexOf("惠生活");
		assertTrue("no 惠生活 row", row >= 0);
		((MenuViewHolder) add.adapter.getView(row, null, add.listView).getTag()).container.performClick();
		Intent open = StartFlow.waitForStartOf(AddMyAccountActivity.class, 3000);
		assertNotNull("the 惠生活 row opened nothing", open);
		AddMyAccountActivity own = (AddMyAccountActivity) StartFlow.open(open);
		StartFlow.screenshot(own, "add-menu-group");
		assertEquals("惠生活", ((android.widget.TextView) own.findViewById(R.id.menuName)).getText().toString());
		// The group screen lists exactly the menus under XYK00090000, in the same order.
		assertEquals(StartFlow.menuNames("XYK00090000"), StartFlow.names(own.menuList));
		own.findViewById(R.id.selectCheckBox).performClick();
		own.findViewById(R.id.tbar_right).performClick();
		MBankMainView back = (MBankMainView) StartFlow.open(StartFlow.waitForStartOf(MBankMainView.class, 60000));

		List<String> saved = new ArrayList<String>();
		for (Object menu : MenuIdDbHandler.queryAll()) {
			saved.add(((MenuIdBean) menu).getMenuId());
		}
		// Ticking the group adds to the home's menus: every id the home showed before must still
		// be saved.
		assertTrue(saved.containsAll(before));
		assertTrue(saved.contains("XYK00090000"));
		// Its result is not used; only the call is made for the group's cell on the new home.
		StartFlow.cellOf(back, "XYK00090000");
	}
}
