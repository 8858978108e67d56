package cn.com.landania.mbank.cc.activity.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.contactus.ContactUsActivity;
import cn.com.landania.mbank.cc.activity.eshop.pinying.HuiLifeCitySelectActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import stub.server.BankStubServer;

/**
 * Life benefits from the menu's "惠生活" (clientTpl huiLife): its sub-menus come from the menu
 * store, and the title's city button fetches the cities (act1201), opens the city picker and takes
 * the picked city back.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiLifeTest {
	private BankStubServer server;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		StartFlow.newProcess();
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static MenuBean menu(String id, String name, String parent, int sort, String clientTpl) {
		MenuBean menu = new MenuBean();
		menu.setMenuId(id);
		menu.setMenuName(name);
		menu.setMenuParent(parent);
		menu.setMenuSort((short) sort);
		menu.setAreaNum("0000");
		menu.setEnabled(true);
		menu.setClientTpl(clientTpl);
		menu.setImgName("lilv.png");
		return menu;
	}

	@Test
	public void subMenusThenACityPicked() throws Exception {
		MenuBean huiLife = menu("MB240000", "惠生活", "00000000", 9, "huiLife");
		List<MenuBean> menus = new ArrayList<MenuBean>();
		menus.add(huiLife);
		menus.add(menu("MB240002", "电影票", "MB240000", 2, "func_dianYingPiao"));
		menus.add(menu("MB240001", "特惠商户", "MB240000", 1, "func_teHuiShangHu"));
		MenuDbHandler.setCache(menus);

		ContactUsActivity from = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
		from.handleMenuBean(huiLife);
		final HuiLifeActivity screen = (HuiLifeActivity) StartFlow.open(shadowOf(from).getNextStartedActivity());
		// The children of 惠生活 in their sort order, each once.
		List<String> names = new ArrayList<String>();
		for (Object item : screen.menuItems) {
			names.add(((MenuBean) item).getMenuName());
		}
		assertEquals(Arrays.asList("特惠商户", "电影票"), names);

		screen.findViewById(R.id.tbar_right).performClick();
		ShadowActivity shadow = shadowOf(screen);
		final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
		StartFlow.waitFor(() -> {
			ShadowActivity.IntentForResult next;
			while (found[0] == null && (next = shadow.getNextStartedActivityForResult()) != null) {
				if (next.requestCode == 100) {
					found[0] = next;
				}
			}
			return found[0] != null;
		}, 60000);
		ShadowActivity.IntentForResult request = found[0];
		assertNotNull(request);
		Activity picker = StartFlow.open(new Intent(request.intent));
		assertEquals(HuiLifeCitySelectActivity.class, picker.getClass());
		ListView cities = (ListView) picker.findViewById(R.id.mListViewCity);
		int shanghai = -1;
		List<?> entries = (List<?>) StartFlow.field(picker, "cities");
		for (int i = 0; i < entries.size(); i++) {
			if ("上海".equals(((CityEntry) entries.get(i)).getCityName())) {
				shanghai = i;
			}
		}
		shadowOf(cities).performItemClick(shanghai);
		Intent picked = shadowOf(picker).getResultIntent();
		assertNotNull(picked);
		shadow.receiveResult(request.intent, shadowOf(picker).getResultCode(), picked);
		assertEquals("上海", screen.cityName);
		assertEquals("2", screen.cityId);
		// The menus are loaded again for the city.
		screen.menuItems = null;
		StartFlow.waitFor(() -> screen.menuItems != null, 60000);
		assertEquals("特惠商户", ((MenuBean) screen.menuItems.get(0)).getMenuName());
		assertEquals(2, screen.menuItems.size());
	}
}
