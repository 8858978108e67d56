package cn.com.landania.mbank.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;

/**
 * The share panel a page of the started app opens (信用卡 on the home grid, its 申请进度 page, whose script calls
 * the page's SysClientJs bridge): the SMS target hands the message app the page's title and link; the WeChat target
 * finds no WeChat on this device and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuActivityTest {
	@Rule
	public final StandInServer server = new StandInServer();

	private static String message() throws Exception {
		String content = new JSONObject().put("title", "理财周刊").put("text", "本周精选")
				.put("pictureURL", "").put("URL", "http://127.0.0.1/share/1").toString();
		String other = new JSONObject().put("title", "别的页").put("text", "").put("pictureURL", "")
				.put("URL", "http://127.0.0.1/share/2").toString();
		// An id this client doesn't know gets no cell; the cells after it keep their own callbacks.
		JSONArray panel = new JSONArray()
				.put(new JSONObject().put("id", "SH099").put("callback", other))
				.put(new JSONObject().put("id", "SH006").put("callback", content))
				.put(new JSONObject().put("id", "SH001").put("callback", content));
		return new JSONObject().put("sharePanelData", panel).toString();
	}

	private static void tap(ShareMenuActivity menu, int position) {
		GridView grid = (GridView) menu.findViewById(R.id.sharemenu);
		View item = grid.getAdapter().getView(position, null, grid);
		grid.getOnItemClickListener().onItemClick(grid, item, position, position);
	}

	@Test
	public void smsGetsTitleAndLinkAndWeChatIsMissing() throws Exception {
		Activity page = StartFlow.openApplicationStatusPage(StartFlow.startToHome());
		WebView view = (WebView) StartFlow.field(page, "pageWebView");
		((SysClientJsImpl) shadowOf(view).getJavascriptInterface("SysClientJs")).shareToOther(message());
		ShareMenuActivity menu = (ShareMenuActivity) StartFlow.open(StartFlow.waitForStartOf(ShareMenuActivity.class, 3000));

		tap(menu, 0);
		Intent sms = StartFlow.nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("理财周刊http://127.0.0.1/share/1", sms.getStringExtra("sms_body"));

		tap(menu, 1);
		assertEquals(menu.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
	}
}
