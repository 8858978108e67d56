package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.brinevik.mbank.bean.BankNode;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;

/**
 * ATMs from the branch screen's node type "ATM": UnionPay ATMs near the device on the map, the
 * bank's own ATMs within 5 km in the list, and UnionPay ATMs of a country, region and city picked
 * from pinyin-ordered lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmQueryTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/** The ATM screen as the branch screen's node type dialog opens it, the device at 国贸. */
	static AtmQueryActivity openAtms() throws Exception {
		NodeBranchesTest.deviceAt(39.9087, 116.4597);
		NodeServiceActivity screen = NodeBranchesTest.openFromHome();
		assertTrue(StartFlow.waitFor(() -> screen.getSharedPreferences(ConfigConstants.settingsStoreKey, 0)
				.getLong("LAST_LOCAL_TIME", 0) > 0, 60000));
		screen.findViewById(R.id.btn_nodeservice_type).performClick();
		AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(types).clickOnItem(1); // ATM
		types.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent intent = StartFlow.waitForStartOf(AtmQueryActivity.class, 60000);
		assertNotNull(intent);
		AtmQueryActivity atms = (AtmQueryActivity) StartFlow.open(intent);
		// The first load: UnionPay ATMs within 500 m, drawn on the map page.
		assertTrue(StartFlow.waitFor(() -> atms.pendingQuery != null && atms.pendingQuery.markerScripts != null, 60000));
		return atms;
	}

	private static String[] names(java.util.List<BankNode> nodes) {
		String[] names = new String[nodes.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = nodes.get(i).getBankName();
		}
		return names;
	}

	@Test
	public void atmsNearTheDevice() throws Exception {
		AtmQueryActivity atms = openAtms();
		assertEquals("[中国工商银行, 中国银行]", Arrays.toString(names(atms.resultList)));
		// The map (and, for the bank's own ATMs, the list) takes the screen's height between the buttons and the
		// bottom bar, which stays at the screen's foot.
		android.view.View bar = atms.findViewById(R.id.bottom_container);
		assertTrue(atms.findViewById(R.id.linearlayout_mapview).getHeight() > 0);
		assertEquals(((android.view.View) bar.getParent()).getHeight(), bar.getBottom());
		assertTrue(atms.pendingQuery.markerScripts[0], atms.pendingQuery.markerScripts[0]
				.startsWith("javascript:markerAtWithInfoWindow(39.9092,116.4601,'中国工商银行','bankicon_icbc.png',"));
		// Once the map page has loaded the markers go on it and the map centres on the device.
		shadowOf(atms.webView).getWebViewClient().onPageFinished(atms.webView, "file:///android_asset/WebMap/WebMapV3.html");
		assertTrue(shadowOf(atms.webView).getLastLoadedUrl().startsWith("javascript:markerAtAndPanto(39.908"));
		StartFlow.run(100);
		assertTrue(NodeReserveTest.idle(atms));

		// The bank's own ATMs within 5 km, nearest first, in the list.
		atms.findViewById(R.id.unionpay_atm_button).performClick();
		assertTrue(StartFlow.waitFor(() -> atms.resultList.size() > 0 && NodeReserveTest.idle(atms), 60000));
		assertEquals("[国贸自助银行, 朝阳门自助银行]", Arrays.toString(names(atms.resultList)));
		ListView list = (ListView) atms.findViewById(R.id.atmlist_listview_1);
		assertEquals(3, list.getAdapter().getCount()); // 2 rows and the "more" footer
		StartFlow.run(100);
		assertTrue(list.getHeight() > 0);

		// An ATM's details and its map: the ATM marked beside the device.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		NodeMessageActivity atm = (NodeMessageActivity) StartFlow.open(StartFlow.waitForStartOf(NodeMessageActivity.class, 60000));
		assertEquals("国贸自助银行", ((TextView) atm.findViewById(R.id.nametxt)).getText().toString());
		assertEquals("取款", ((TextView) atm.findViewById(R.id.name)).getText().toString());
		atm.findViewById(R.id.dh).performClick();
		AtmWebMapActivity map = (AtmWebMapActivity) StartFlow.open(StartFlow.waitForStartOf(AtmWebMapActivity.class, 60000));
		String page = "file:///android_asset/WebMap/WebMapV3.html";
		assertTrue(StartFlow.waitFor(() -> page.equals(shadowOf(map.webView).getLastLoadedUrl()), 60000));
		shadowOf(map.webView).getWebViewClient().onPageFinished(map.webView, page);
		assertEquals("javascript:markerAtAndPanto(39.909,116.46,'国贸自助银行','bankicon_minsheng_3.png',14)",
				shadowOf(map.webView).getLastLoadedUrl());

		// 银联ATM, beside 民生ATM in their row, is on the screen: it brings the UnionPay ATMs back, now within 5 km.
		android.view.View union = atms.findViewById(R.id.my_face_button);
		assertTrue(union.getGlobalVisibleRect(new android.graphics.Rect()));
		union.performClick();
		assertTrue(StartFlow.waitFor(() -> atms.resultList.size() > 0 && NodeReserveTest.idle(atms), 60000));
		assertEquals("[中国工商银行, 中国银行, 中国建设银行]", Arrays.toString(names(atms.resultList)));
	}

	/** The bank's own ATMs join the list on the UI thread only, where the list is told of them. */
	@Test
	public void bankAtmRowsJoinTheListOnTheUiThread() throws Exception {
		AtmQueryActivity atms = openAtms();
		final Thread[] grewOn = new Thread[1];
		atms.resultList = new java.util.ArrayList<BankNode>() {
			@Override
			public boolean addAll(java.util.Collection<? extends BankNode> rows) {
				grewOn[0] = Thread.currentThread();
				return super.addAll(rows);
			}
		};
		atms.findViewById(R.id.unionpay_atm_button).performClick();
		assertTrue(StartFlow.waitFor(() -> atms.resultList.size() > 0 && NodeReserveTest.idle(atms), 60000));
		assertEquals(android.os.Looper.getMainLooper().getThread(), grewOn[0]);
	}

	/** The UnionPay area search as the query mode "按区域查询" opens it. */
	static AtmNodeSearchActivity areaSearch(AtmQueryActivity atms) throws Exception {
		atms.findViewById(R.id.title_header_atm_list_layout).performClick();
		AlertDialog modes = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(modes).clickOnItem(4);
		modes.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent intent = StartFlow.waitForStartOf(AtmNodeSearchActivity.class, 60000);
		assertNotNull(intent);
		return (AtmNodeSearchActivity) StartFlow.open(intent);
	}

	/** Opens a picker with the button, checks its list and picks the named row. */
	private static void pick(AtmNodeSearchActivity search, int button, String list, String name) throws Exception {
		search.findViewById(button).performClick();
		Intent intent = StartFlow.waitForStartOf(AtmAreaListActivity.class, 60000);
		assertNotNull(intent);
		assertEquals(list, intent.getStringArrayListExtra("selectListString").toString());
		AtmAreaListActivity picker = (AtmAreaListActivity) StartFlow.open(intent);
		ListView rows = (ListView) picker.findViewById(R.id.mCountryList);
		int row = picker.selectList.indexOf(name);
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		assertTrue(picker.isFinishing());
		search.onActivityResult(105, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void unionPayAtmsOfACountryRegionAndCity() throws Exception {
		AtmQueryActivity atms = openAtms();
		AtmNodeSearchActivity search = areaSearch(atms);
		pick(search, R.id.power, "[韩国, 美国, 日本, 中国]", "中国");
		pick(search, R.id.county, "[北京市, 广东省, 上海市]", "广东省");
		pick(search, R.id.city, "[广州市, 深圳市]", "深圳市");
		search.findViewById(R.id.searchButton).performClick();
		assertTrue(search.isFinishing());
		assertEquals(101, shadowOf(search).getResultCode());

		atms.resultList.clear();
		atms.onActivityResult(100, 101, shadowOf(search).getResultIntent());
		assertTrue(StartFlow.waitFor(() -> atms.resultList.size() > 0 && NodeReserveTest.idle(atms), 60000));
		assertEquals(1, atms.resultList.size());
		assertEquals("深圳市福田区深南大道4001号", atms.resultList.get(0).getAddress());
	}

	@Test
	public void cityBeforeRegionIsRefused() throws Exception {
		AtmNodeSearchActivity search = areaSearch(openAtms());
		search.findViewById(R.id.city).performClick();
		assertEquals("请先选择地区/大洲", NodeReserveTest.latestMessage());
		assertFalse(search.isFinishing());
		// Nothing opens but the home screen that the splash opens a second time on a first run.
		for (Intent next; (next = StartFlow.nextStarted()) != null;) {
			assertEquals(MBankMainView.class, StartFlow.target(next));
		}
	}
}
