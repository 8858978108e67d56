package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The map screen loads the map page from the assets and, once the page has loaded, marks the branch there.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMapActivityTest {
	private static final String MAP_PAGE = "file:///android_asset/WebMap/WebMapV3.html";

	@Test
	public void mapPageMarksTheBranch() throws Exception {
		// As the branch's details hand it on: the branch's posX (its latitude) and posY (its longitude).
		Intent intent = new Intent("cn.com.landania.mbank.cc.action.webmap.activity")
				.putExtra("title", "网点地图").putExtra("name", "城东支行")
				.putExtra("posX", 39.9).putExtra("posY", 116.4)
				.putExtra("area", "true").putExtra("nodeType", "0");
		WebMapActivity map = Robolectric.buildActivity(WebMapActivity.class, intent).setup().get();
		for (int i = 0; i < 6000 && !MAP_PAGE.equals(shadowOf(map.webView2).getLastLoadedUrl()); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(MAP_PAGE, shadowOf(map.webView2).getLastLoadedUrl());

		WebViewClient client = shadowOf(map.webView2).getWebViewClient();
		client.onPageFinished(map.webView2, MAP_PAGE);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("javascript:markerAt(39.9,116.4,'城东支行','bluedot.png',10)",
				shadowOf(map.webView2).getLastLoadedUrl());
		// The page defines the function the app calls, latitude first.
		InputStream in = RuntimeEnvironment.getApplication().getAssets().open("WebMap/WebMapV3.html");
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertTrue(page.contains("function markerAt(lat, lng,"));
	}
}
