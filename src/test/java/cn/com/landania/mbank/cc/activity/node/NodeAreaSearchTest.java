package cn.com.landania.mbank.cc.activity.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.bean.BankNode;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * Branches in an area: the query-mode dialog's "by area", the search screen's province / city /
 * district (act020, kept in the "NodeSearch" preferences; no city chosen is refused), and the
 * area's branches (act016) back on the branch list.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeAreaSearchTest {
	@Rule
	public final StandInServer server = new StandInServer();

	@Before
	public void setUp() throws Exception {
		// Spinners report a choice as a device does: once the selection changed, after layout
		// (the listeners set the selection themselves).
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	@After
	public void tearDown() {
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	@Test
	public void branchesInAChosenDistrict() throws Exception {
		NodeServiceActivity screen = NodeBranchesTest.openFromHome();
		assertTrue(StartFlow.waitFor(() -> screen.nodeList.size() > 0 && !screen.loadingDialog.isShowing(), 60000));

		screen.findViewById(R.id.btn_nodeservice_query).performClick();
		AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(mode).clickOnItem(1); // 按区域查询
		mode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent asked = StartFlow.waitForStartOf(NodeSearchActivity.class, 60000);
		assertNotNull(asked);
		NodeSearchActivity search = (NodeSearchActivity) StartFlow.open(asked);
		assertTrue(StartFlow.waitFor(() -> search.provinceList.size() > 1, 60000));
		assertEquals("北京市", search.provinceList.get(1));

		// No city chosen: the screen says so and stays.
		search.findViewById(R.id.confirmButton).performClick();
		assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
		assertFalse(search.isFinishing());

		search.provinceSpinner.setSelection(1);
		StartFlow.run(50);
		search.citySpinner.setSelection(1);
		StartFlow.run(50);
		assertEquals("朝阳区", search.districtList.get(3));
		search.districtSpinner.setSelection(3);
		StartFlow.run(50);
		search.findViewById(R.id.confirmButton).performClick();
		assertTrue(search.isFinishing());
		assertEquals(20, shadowOf(search).getResultCode());
		Intent chosen = shadowOf(search).getResultIntent();
		SharedPreferences kept = search.getSharedPreferences("NodeSearch", Context.MODE_PRIVATE);
		assertEquals(1, kept.getInt("shengshiNo", 0));
		assertEquals(1, kept.getInt("cityNo", 0));
		assertEquals(3, kept.getInt("quxianNo", 0));

		// Back on the list as the system returns the result (request code 100).
		screen.onActivityResult(100, 20, chosen);
		assertEquals("北京市朝阳区", ((TextView) screen.findViewById(R.id.tv_nodeservice_area)).getText().toString());
		assertTrue(StartFlow.waitFor(() -> screen.nodeList.size() > 0 && !screen.loadingDialog.isShowing(), 60000));
		assertEquals(8, screen.nodeList.size());
		for (BankNode node : screen.nodeList) {
			assertTrue(node.getAddress(), node.getAddress().startsWith("北京市朝阳区"));
		}
	}
}
