package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.node.NodeBranchesTest;
import cn.com.landania.mbank.cc.activity.node.NodeMessageActivity;

/**
 * The branch map from the app's start: 网点预约 on the home grid, the first branch of the list, its
 * map button. The map screen loads the map page from the assets and, once the page has loaded, marks
 * the branch there, latitude first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebMapActivityTest {
	private static final String MAP_PAGE = "file:///android_asset/WebMap/WebMapV3.html";
	@Rule
	public final StandInServer server = new StandInServer();

	@Test
	public void mapPageMarksTheBranch() throws Exception {
		// The device where the branch screen searches from until it has a fix, so the list is the same
		// before and after the fix; the map waits for the fix.
		NodeBranchesTest.deviceAt(39.953392, 116.453992);

		final ListView rows = (ListView) NodeBranchesTest.openFromHome().findViewById(R.id.nodeservice_resutl_list);
		assertTrue(StartFlow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1, 60000));
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		Intent details = StartFlow.waitForStartOf(NodeMessageActivity.class, 60000);
		assertNotNull("the branch row opened no details", details);
		StartFlow.open(details).findViewById(R.id.img1).performClick();
		Intent opened = StartFlow.waitForStartOf(WebMapActivity.class, 3000);
		assertNotNull("the map button opened no map", opened);

		WebMapActivity map = (WebMapActivity) StartFlow.open(opened);
		assertTrue(StartFlow.waitFor(() -> MAP_PAGE.equals(shadowOf(map.webView2).getLastLoadedUrl()), 60000));
		WebViewClient client = shadowOf(map.webView2).getWebViewClient();
		client.onPageFinished(map.webView2, MAP_PAGE);
		StartFlow.run(100);

		// After the device's own marker, the nearest branch's (stubs/server/nodes.csv): its latitude, then its
		// longitude, at the zoom of a branch 780 m away.
		assertEquals("javascript:markerAt(39.95,116.462,'北京亮马桥支行','bluedot.png',13)",
				shadowOf(map.webView2).getLastLoadedUrl());
		// The page defines the function the app calls, latitude first.
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("WebMap/WebMapV3.html");
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertTrue(page.contains("function markerAt(lat, lng,"));
	}
}
