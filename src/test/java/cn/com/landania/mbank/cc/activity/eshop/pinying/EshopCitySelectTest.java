package cn.com.landania.mbank.cc.activity.eshop.pinying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity;

/**
 * The merchants' city picker from the app's start (惠生活 put on the home grid, its 特惠商户 row, the
 * city button): the stand-in's cities in pinyin order, a side-bar letter scrolls to its first city,
 * and a tap stores the city as the current one and answers 101, which the merchants' home shows. Legacy
 * graphics (no window in touch mode), so the side bar's scroll shows as the list's selection.
 */
@RunWith(RobolectricTestRunner.class)
public class EshopCitySelectTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void citiesInPinyinOrderAndPickedCityStored() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "XYK00090000");
		Activity life = StartFlow.open(StartFlow.tapHomeMenu(home, "XYK00090000"));
		Intent opened = StartFlow.tapMenuRow(life, "menuItems", "特惠商户");
		assertNotNull("特惠商户 opened nothing", opened);
		EShopeMerchantActivity merchants = (EShopeMerchantActivity) StartFlow.open(opened);
		// The city button loads the cities from the server, keeps them under LAST_CITY and opens the picker.
		merchants.findViewById(R.id.tbar_right).performClick();
		Intent pick = StartFlow.waitForStartOf(EshopCitySelectActivity.class, 60000);
		assertNotNull("the city button opened no picker", pick);
		// A copy: building the picker sets its intent's component, and the result goes back by the started one.
		EshopCitySelectActivity picker = (EshopCitySelectActivity) StartFlow.open(new Intent(pick));

		// 吕梁's pinyin LÜLIANG holds a letter above 128 that has no Han reading.
		String[] sorted = { "安庆", "保定", "北京", "成都", "重庆", "广州", "杭州", "吕梁", "上海" };
		assertEquals(sorted.length, picker.cities.size());
		for (int i = 0; i < sorted.length; i++) {
			assertEquals(sorted[i], ((ContactItem) picker.cities.get(i)).getName());
		}

		ListView list = (ListView) picker.findViewById(R.id.mListViewCity);
		picker.onCitySelected("S");
		assertEquals(8, list.getSelectedItemPosition());

		list.performItemClick(null, 1, 1);
		SharedPreferences lastCity = picker.getSharedPreferences("LAST_CITY", 0);
		assertEquals("8", lastCity.getString("sharecityId", ""));
		assertEquals("保定", lastCity.getString("sharecityName", ""));
		assertEquals(101, shadowOf(picker).getResultCode());
		shadowOf(merchants).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("保定", ((Button) merchants.findViewById(R.id.tbar_right)).getText().toString());
	}
}
