package cn.com.landania.mbank.cc.activity.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.eshop.pinying.HuiLifeCitySelectActivity;

/**
 * Life benefits from the started app: 惠生活 put on the home grid from the "+" add screen and
 * tapped lists its sub-menus from the menu data, and the title's city button fetches the cities
 * (act1201), opens the city picker and takes the picked city back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HuiLifeTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void subMenusOfTheMenuDataThenACityPicked() throws Exception {
		MBankMainView home = StartFlow.addToHome(StartFlow.startToHome(), "XYK00090000");
		Intent opened = StartFlow.tapHomeMenu(home, "XYK00090000");
		assertNotNull("惠生活 opened nothing", opened);
		assertEquals(HuiLifeActivity.class, StartFlow.target(opened));
		final HuiLifeActivity screen = (HuiLifeActivity) StartFlow.open(opened);
		StartFlow.screenshot(screen, "hui-life");
		// The children of 惠生活 in the menu data, each once, in their sort order.
		List<String> children = StartFlow.menuNames("XYK00090000");
		assertEquals(children, StartFlow.names(screen.menuItems));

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
		StartFlow.screenshot(picker, "hui-life-cities");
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
		assertEquals(children, StartFlow.names(screen.menuItems));
	}
}
