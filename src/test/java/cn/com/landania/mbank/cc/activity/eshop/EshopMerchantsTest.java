package cn.com.landania.mbank.cc.activity.eshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.MenuRouter;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.contactus.ContactUsActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import stub.server.BankStubServer;

/**
 * Preferential merchants against the stand-in server, from the menu's "特惠商户" (MenuRouter
 * func_teHuiShangHu): a category tile's list of merchants near the device, a search with and
 * without a match, a merchant's detail from the list with its dial intent, and the favourites
 * rules (no duplicates, at most 100).
 */
@RunWith(RobolectricTestRunner.class)
public class EshopMerchantsTest {
	private BankStubServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = BankStubServer.start(0);
		ConfigConstants.netServerUrl = server.netRoot();
		ConfigConstants.ccServerUrl = server.ccRoot();
		context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("LAST_CITY", 0).edit().putString("sharecityId", "1")
				.putString("sharecityName", "北京").commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Runs the main looper until the condition holds (the loaders work on their own threads). */
	private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 2400 && !condition.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	private static Set<String> names(EshopMerchantListActivity list) {
		Set<String> names = new HashSet<String>();
		for (Object item : list.merchantItems) {
			names.add((String) ((Map) item).get("merchName"));
		}
		return names;
	}

	/** The merchants' home as the menu item opens it. */
	private static EShopeMerchantActivity openFromMenu() throws Exception {
		ContactUsActivity from = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
		MenuBean menu = new MenuBean();
		menu.setClientTpl("func_teHuiShangHu");
		MenuRouter.create(from).handleMenu(menu);
		Intent intent = StartFlow.waitForStartOf(EShopeMerchantActivity.class, 60000);
		assertNotNull(intent);
		return (EShopeMerchantActivity) StartFlow.open(intent);
	}

	/** The list the home's search box opens for the text. */
	private static EshopMerchantListActivity search(String text) throws Exception {
		EShopeMerchantActivity home = Robolectric.buildActivity(EShopeMerchantActivity.class).setup().get();
		home.searchInput.setText(text);
		home.findViewById(R.id.eshop_search_but).performClick();
		return (EshopMerchantListActivity) StartFlow.open(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void foodTileListsTheRestaurantsNearby() throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9300);
		here.setLongitude(116.4300);
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		EShopeMerchantActivity home = openFromMenu();
		home.findViewById(R.id.lin2).performClick();
		Intent tile = shadowOf(home).getNextStartedActivity();
		assertEquals("searchAsCity", tile.getStringExtra("WHEREFLAG"));

		final EshopMerchantListActivity list = Robolectric.buildActivity(EshopMerchantListActivity.class, tile)
				.setup().get();
		waitFor(() -> list.merchantItems.size() == 2);
		assertEquals("老北京涮肉馆", ((Map) list.merchantItems.get(0)).get("merchName"));
		assertEquals("川香阁", ((Map) list.merchantItems.get(1)).get("merchName"));
	}

	@Test
	public void searchFindsByNameInEveryCityAndReportsNoMatch() throws Exception {
		final EshopMerchantListActivity list = search("火锅");
		waitFor(() -> list.merchantItems.size() == 2);
		assertTrue(names(list).contains("外滩火锅"));

		search("不存在的商户");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "无相关数据！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	@Test
	public void detailShowsTheMerchantAndDialsItsNumber() throws Exception {
		final EshopMerchantListActivity list = search("川香");
		waitFor(() -> list.merchantItems.size() == 1);
		shadowOf((ListView) list.findViewById(R.id.merchant_list)).performItemClick(0);
		final EshopMerchanrDetailActivity detail = (EshopMerchanrDetailActivity) StartFlow
				.open(shadowOf(list).getNextStartedActivity());
		waitFor(() -> "010-64550002".equals(((TextView) detail.findViewById(R.id.eshop_merchant_details_phone))
				.getText().toString()));

		detail.findViewById(R.id.eshop_merchant_details_second_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog hands the button's click to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-64550002", dial.getDataString());
	}

	@Test
	public void favouriteAddedIsListedDuplicatesAndAHundredAndFirstRefused() throws Exception {
		SharedPreferences collect = context.getSharedPreferences("collect", 0);
		// The extras the list's item click passes to the detail.
		Intent intent = new Intent().putExtra("merchId", "M0003").putExtra("merchName", "星光影城")
				.putExtra("cardType", "信用卡").putExtra("merchTime", "2026-03-01至2026-09-30").putExtra("typeId", "2");
		EshopMerchanrDetailActivity detail = Robolectric.buildActivity(EshopMerchanrDetailActivity.class, intent)
				.setup().get();

		collect.edit().putString("shareMerchan", "M0001").commit();
		detail.findViewById(R.id.eshop_merchant_details_add_collect).performClick();
		assertEquals("M0001-M0003", collect.getString("shareMerchan", ""));
		final EshopMerchantListActivity list = Robolectric.buildActivity(EshopMerchantListActivity.class,
				new Intent().putExtra("WHEREFLAG", "COLLECT")).setup().get();
		waitFor(() -> list.merchantItems.size() == 2);
		assertEquals("星光影城", ((Map) list.merchantItems.get(0)).get("merchName"));
		assertEquals("老北京涮肉馆", ((Map) list.merchantItems.get(1)).get("merchName"));

		detail.alreadyCollected = false;
		detail.addToCollection();
		assertTrue(detail.alreadyCollected);
		assertEquals("M0001-M0003", collect.getString("shareMerchan", ""));

		StringBuilder hundred = new StringBuilder("X0");
		for (int i = 1; i < 100; i++) {
			hundred.append("-X").append(i);
		}
		collect.edit().putString("shareMerchan", hundred.toString()).commit();
		detail.alreadyCollected = false;
		detail.addToCollection();
		assertTrue(detail.alreadyCollected);
		assertEquals(hundred.toString(), collect.getString("shareMerchan", ""));
	}

	/** Removing the last of two favourites from its detail leaves the first alone, with no "-". */
	@Test
	public void favouriteRemovedLeavesTheOthersJoined() throws Exception {
		SharedPreferences collect = context.getSharedPreferences("collect", 0);
		collect.edit().putString("shareMerchan", "M0003-M0002").commit();
		final EshopMerchantListActivity list = search("川香");
		waitFor(() -> list.merchantItems.size() == 1);
		shadowOf((ListView) list.findViewById(R.id.merchant_list)).performItemClick(0);
		EshopMerchanrDetailActivity detail = (EshopMerchanrDetailActivity) StartFlow
				.open(shadowOf(list).getNextStartedActivity());
		assertEquals("M0002", detail.merchId);
		detail.findViewById(R.id.eshop_merchant_details_remove_collect).performClick();
		assertEquals("M0003", collect.getString("shareMerchan", ""));
	}
}
