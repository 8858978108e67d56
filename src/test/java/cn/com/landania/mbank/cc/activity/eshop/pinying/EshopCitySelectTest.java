package cn.com.landania.mbank.cc.activity.eshop.pinying;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.landania.mbank.cc.R;

/**
 * The merchant city picker: cities in pinyin order, a side-bar letter scrolls to its first city, and
 * a tap stores the city as the current one and answers 101.
 */
@RunWith(RobolectricTestRunner.class)
public class EshopCitySelectTest {

	@Test
	public void citiesInPinyinOrderAndPickedCityStored() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("LAST_CITY", 0).edit().putString("cityList", "上海,北京,安庆,重庆")
				.putString("cityListId", "2,1,7,5").putString("cityListEn", "SHANGHAI,BEIJING,ANQING,CHONGQING")
				.putString("sharecityName", "上海").commit();
		EshopCitySelectActivity picker = Robolectric.buildActivity(EshopCitySelectActivity.class).setup().get();

		assertEquals("安庆", ((ContactItem) picker.cities.get(0)).getName());
		assertEquals("北京", ((ContactItem) picker.cities.get(1)).getName());
		assertEquals("重庆", ((ContactItem) picker.cities.get(2)).getName());
		assertEquals("上海", ((ContactItem) picker.cities.get(3)).getName());

		ListView list = (ListView) picker.findViewById(R.id.mListViewCity);
		picker.onCitySelected("S");
		assertEquals(3, list.getSelectedItemPosition());

		list.performItemClick(null, 1, 1);
		assertEquals("1", context.getSharedPreferences("LAST_CITY", 0).getString("sharecityId", ""));
		assertEquals("北京", context.getSharedPreferences("LAST_CITY", 0).getString("sharecityName", ""));
		assertEquals(101, shadowOf(picker).getResultCode());
	}
}
