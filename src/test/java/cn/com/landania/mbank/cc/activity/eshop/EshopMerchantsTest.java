package cn.com.landania.mbank.cc.activity.eshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * Preferential merchants against the stand-in server, reached from the app's start through 惠生活's
 * "特惠商户" row (func_teHuiShangHu): a category tile's list of merchants near the device, a search with and
 * without a match, a merchant's detail from the list with its dial intent, and the favourites
 * rules (no duplicates, at most 100).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EshopMerchantsTest {
	@Rule
	public final StandInServer server = new StandInServer();
	private Context context;

	@Before
	public void setUp() throws Exception {
		// The application context reaches the same location service and "collect" preferences the
		// activities use.
		context = RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds (the loaders work on their own threads). */
	private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// At most 2400 rounds of 25 ms, about 60 s. Each round idles the main looper so results
		// posted from the loader threads reach the activity.
		for (int i = 0; i < 2400 && !condition.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test once the budget runs out; passes if the last idle made the condition
		// true.
		assertTrue(condition.call());
	}

	private static Set<String> names(EshopMerchantListActivity list) {
		Set<String> names = new HashSet<String>();
		// Each item is a map read raw; a set makes the check independent of row order.
		for (Object item : list.merchantItems) {
			names.add((String) ((Map) item).get("merchName"));
		}
		return names;
	}

	/**
	 * The merchants' home as a user reaches it from the start: 惠生活 put on the home grid from the
	 * "+" add screen, tapped, then its 特惠商户 row.
	 */
	private static EShopeMerchantActivity openFromStart() throws Exception {
		// XYK00090000 is the grid code the add screen and the tap both use for 惠生活.
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "XYK00090000");
		Activity life = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00090000"));
		// "menuItems" names the field on 惠生活's activity that tapMenuRow searches for the row text.
		Intent merchants = StartFlow.tapMenuRow(life, "menuItems", "特惠商户");
		assertNotNull("特惠商户 opened nothing", merchants);
		// Checking the target first turns a wrong route into a clear assertion failure rather than
		// a ClassCastException.
		assertEquals(EShopeMerchantActivity.class, StartFlow.target(merchants));
		return (EShopeMerchantActivity) StartFlow.open(merchants);
	}

	/** The list the home's search box opens for the text. */
	private static EshopMerchantListActivity search(EShopeMerchantActivity home, String text) throws Exception {
		home.searchInput.setText(text);
		home.findViewById(R.id.eshop_search_but).performClick();
		// The list starts from the click; waitForStartOf allows up to 3000 ms for that start.
		return (EshopMerchantListActivity) StartFlow.open(StartFlow.waitForStartOf(EshopMerchantListActivity.class, 3000));
	}

	/** The detail that the list's first row opens. */
	private static EshopMerchanrDetailActivity detailOf(final EshopMerchantListActivity list) throws Exception {
		// Exactly one result means row 0 is the searched merchant, so each search text must match
		// one merchant only.
		waitFor(() -> list.merchantItems.size() == 1);
		shadowOf((ListView) list.findViewById(R.id.merchant_list)).performItemClick(0);
		return (EshopMerchanrDetailActivity) StartFlow.open(StartFlow.waitForStartOf(EshopMerchanrDetailActivity.class, 3000));
	}

	@Test
	public void foodTileListsTheRestaurantsNearby() throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.9300);
		here.setLongitude(116.4300);
		here.setTime(System.currentTimeMillis());
		// A GPS fix at 39.93, 116.43 set as last known, so the tile's list is built around that
		// point.
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		EShopeMerchantActivity home = openFromStart();
		StartFlow.screenshot(home, "merchants");
		home.findViewById(R.id.lin2).performClick();
		Intent tile = StartFlow.waitForStartOf(EshopMerchantListActivity.class, 3000);
		assertEquals("searchAsCity", tile.getStringExtra("WHEREFLAG"));

		final EshopMerchantListActivity list = (EshopMerchantListActivity) StartFlow.open(tile);
		// Two rows are expected, asserted in the order the list holds them.
		waitFor(() -> list.merchantItems.size() == 2);
		StartFlow.screenshot(list, "merchants-food");
		assertEquals("老北京涮肉馆", ((Map) list.merchantItems.get(0)).get("merchName"));
		assertEquals("川香阁", ((Map) list.merchantItems.get(1)).get("merchName"));
	}

	@Test
	public void searchFindsByNameInEveryCityAndReportsNoMatch() throws Exception {
		EShopeMerchantActivity home = openFromStart();
		// "火锅" matches two merchants.
		final EshopMerchantListActivity list = search(home, "火锅");
		waitFor(() -> list.merchantItems.size() == 2);
		assertTrue(names(list).contains("外滩火锅"));

		search(home, "不存在的商户");
		// No match shows no list rows but a dialog; the poll waits until the latest dialog carries
		// that message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "无相关数据！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	@Test
	public void detailShowsTheMerchantAndDialsItsNumber() throws Exception {
		final EshopMerchanrDetailActivity detail = detailOf(search(openFromStart(), "川香"));
		waitFor(() -> "010-64550002".equals(((TextView) detail.findViewById(R.id.eshop_merchant_details_phone))
				.getText().toString()));
		StartFlow.screenshot(detail, "merchant-detail");

		// This row asks for confirmation before dialling.
		detail.findViewById(R.id.eshop_merchant_details_second_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog hands the button's click to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// The dial intent is started from the detail itself, so the detail's shadow records it.
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-64550002", dial.getDataString());
	}

	@Test
	public void favouriteAddedIsListedDuplicatesAndAHundredAndFirstRefused() throws Exception {
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences collect = context.getSharedPreferences("collect", 0);
		// A favourite kept from an earlier visit.
		collect.edit().putString("shareMerchan", "M0001").commit();
		EShopeMerchantActivity home = openFromStart();
		EshopMerchanrDetailActivity detail = detailOf(search(home, "星光"));
		detail.findViewById(R.id.eshop_merchant_details_add_collect).performClick();
		// M0003, the searched 星光 merchant, is appended to the seeded M0001 with a "-".
		assertEquals("M0001-M0003", collect.getString("shareMerchan", ""));
		// The home's favourites tile.
		home.findViewById(R.id.lin8).performClick();
		Intent favourites = StartFlow.waitForStartOf(EshopMerchantListActivity.class, 3000);
		assertEquals("COLLECT", favourites.getStringExtra("WHEREFLAG"));
		final EshopMerchantListActivity list = (EshopMerchantListActivity) StartFlow.open(favourites);
		waitFor(() -> list.merchantItems.size() == 2);
		assertEquals("星光影城", ((Map) list.merchantItems.get(0)).get("merchName"));
		assertEquals("老北京涮肉馆", ((Map) list.merchantItems.get(1)).get("merchName"));

		// Clearing the flag makes addToCollection run its checks again on M0003, which is already
		// stored.
		detail.alreadyCollected = false;
		detail.addToCollection();
		assertTrue(detail.alreadyCollected);
		// The duplicate is not appended, yet the flag still ends true.
		assertEquals("M0001-M0003", collect.getString("shareMerchan", ""));

		// X0 plus the loop's 99 ids gives exactly 100 ids joined by "-".
		StringBuilder hundred = new StringBuilder("X0");
		for (int i = 1; i < 100; i++) {
			hundred.append("-X").append(i);
		}
		collect.edit().putString("shareMerchan", hundred.toString()).commit();
		detail.alreadyCollected = false;
		// With 100 stored, adding one more is refused and the string stays unchanged.
		detail.addToCollection();
		assertTrue(detail.alreadyCollected);
		assertEquals(hundred.toString(), collect.getString("shareMerchan", ""));
	}

	/** Removing the last of two favourites from its detail leaves the first alone, with no "-". */
	@Test
	public void favouriteRemovedLeavesTheOthersJoined() throws Exception {
		SharedPreferences collect = context.getSharedPreferences("collect", 0);
		// The searched 川香 merchant is M0002, the last of the two stored ids.
		collect.edit().putString("shareMerchan", "M0003-M0002").commit();
		EshopMerchanrDetailActivity detail = detailOf(search(openFromStart(), "川香"));
		assertEquals("M0002", detail.merchId);
		detail.findViewById(R.id.eshop_merchant_details_remove_collect).performClick();
		// Removal drops the id and its joining "-", leaving "M0003" with no trailing dash.
		assertEquals("M0003", collect.getString("shareMerchan", ""));
	}
}
