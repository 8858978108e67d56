package cn.com.landania.mbank.cc.addmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdBean;
import stub.server.BankStubServer;

/**
 * Customising the home menu from the home grid's "+" cell: one menu ticked and one unticked, saved (table_menuid),
 * back on the home grid, and shown so after the app starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMenuTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		StartFlow.newProcess();
		StartFlow.pointAt(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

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
		AdapterView.OnItemClickListener cellClick = (AdapterView.OnItemClickListener) StartFlow.field(grid,
				"itemClickListener");
		cellClick.onItemClick(null, grid.getChildAt(grid.getChildCount() - 1), before.size(), 0);
		Intent open = StartFlow.nextStarted();
		assertEquals(AddMenuActivity.class.getName(), open.getComponent().getClassName());
		final AddMenuActivity add = Robolectric.buildActivity(AddMenuActivity.class, open).setup().get();
		assertTrue(StartFlow.waitFor(() -> add.adapter != null, 60000));

		// Untick the first home menu, tick a menu the home does not show.
		String removed = before.get(0);
		String added = null;
		for (int i = 0; i < add.tempMenus.size(); i++) {
			MenuBean bean = (MenuBean) add.tempMenus.get(i);
			if (bean.getMenuId().equals(removed) || (added == null && !before.contains(bean.getMenuId()))) {
				View row = add.adapter.getView(i, null, add.listView);
				((MenuViewHolder) row.getTag()).checkBox.performClick();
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
		for (Object row : MenuIdDbHandler.queryAll()) {
			saved.add(((MenuIdBean) row).getMenuId());
		}
		assertTrue(saved.contains(added));
		assertFalse(saved.contains(removed));

		StartFlow.newProcess();
		List<String> after = homeMenuIds(StartFlow.startToHome());
		assertTrue(after.contains(added));
		assertFalse(after.contains(removed));
	}

	/** A menu's own screen (MenuRouter type 10012) ticks the menu for the home grid. */
	@Test
	public void menuGroupTickedOnItsOwnScreenIsSaved() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		List<String> before = homeMenuIds(home);
		home.startActivity(new Intent(home, AddMenuActivity.class));
		final AddMenuActivity add = Robolectric.buildActivity(AddMenuActivity.class, StartFlow.nextStarted())
				.setup().get();
		assertTrue(StartFlow.waitFor(() -> add.adapter != null, 60000));
		// A menu the home does not show.
		MenuBean menu = null;
		for (Object root : add.tempMenus) {
			MenuBean bean = (MenuBean) root;
			if (!before.contains(bean.getMenuId())) {
				menu = bean;
			}
		}
		assertNotNull(menu);
		String group = menu.getMenuId();
		menu.setClientTpl("10012");
		add.handleMenuBean(menu);
		Intent open = StartFlow.nextStarted();
		assertEquals(AddMyAccountActivity.class.getName(), open.getComponent().getClassName());
		AddMyAccountActivity own = Robolectric.buildActivity(AddMyAccountActivity.class, open).setup().get();
		assertEquals(menu.getMenuName(), ((android.widget.TextView) own.findViewById(R.id.menuName)).getText().toString());
		own.findViewById(R.id.selectCheckBox).performClick();
		own.findViewById(R.id.tbar_right).performClick();
		assertNotNull(StartFlow.waitForStartOf(MBankMainView.class, 60000));

		List<String> saved = new ArrayList<String>();
		for (Object row : MenuIdDbHandler.queryAll()) {
			saved.add(((MenuIdBean) row).getMenuId());
		}
		assertTrue(saved.containsAll(before));
		assertTrue(saved.contains(group));
	}
}
