package cn.com.landania.mbank.cc.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.com.brinevik.mbank.bean.ActivityResult;
import cn.com.brinevik.mbank.bean.NoticeResult;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.StandInServer;
import cn.com.landania.mbank.cc.StartFlow;
import cn.com.landania.mbank.cc.activity.MBankMainView;
import cn.com.landania.mbank.cc.activity.creditcard.CCActivityDetailView;
import cn.com.landania.mbank.cc.activity.creditcard.CCCardDetailActivity;
import cn.com.landania.mbank.cc.activity.creditcard.CCNewestActivityListView;

/**
 * Bank notices (YTActivity.gotoMBank), credit-card promotions with their picture, and a card page
 * opened by the JS bridge, against the stand-in server, in the app started as a user starts it. No tap
 * of the app opens the notices (the bottom bar's 直销 tab opens the direct bank's page; only a return URL
 * that a page hands the bridge reaches gotoMBank's notice key), nor the news menu or the promotions list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticesAndPromotionsTest {
	@Rule
	public final StandInServer server = new StandInServer();

	/** Announcements: newest first, 8 on the first page of 10; the newest one's text and inscription. */
	@Test
	public void noticeListAndDetail() throws Exception {
		StartFlow.startToHome().gotoMBank("SERVER_ANNOUNCEMENT_UEL");
		final BankNoticeListView list = (BankNoticeListView) StartFlow.open(StartFlow.waitForStartOf(BankNoticeListView.class, 3000));
		assertTrue(StartFlow.waitFor(() -> list.adapter.getCount() == 8, 60000));
		assertEquals(10, list.totalCount);
		NoticeResult newest = (NoticeResult) list.notices.get(0);
		assertEquals("系统升级维护公告", newest.getTitle());

		shadowOf(list.listView).performItemClick(0);
		Intent next = StartFlow.waitForStartOf(BankNoticeDetailView.class, 3000);
		assertEquals("SERVER_ANNOUNCEMENT_UELDetail", next.getStringExtra("url"));
		final BankNoticeDetailView detail = (BankNoticeDetailView) StartFlow.open(next);
		assertTrue(StartFlow.waitFor(() -> detail.notice != null
				&& detail.contentView.getText().toString().contains("系统升级"), 60000));
		assertEquals("系统升级维护公告", detail.titleView.getText().toString());
		assertEquals("本行", detail.signerView.getText().toString());
		StartFlow.screenshot(detail, "notice-detail");
	}

	/** The news menu (no route in the app names it): its second row opens the promotions list. */
	@Test
	public void newsMenuOpensPromotions() throws Exception {
		BankNoticeView menu = Robolectric.buildActivity(BankNoticeView.class).setup().get();
		shadowOf((ListView) menu.findViewById(R.id.lv_feedback_root_menu)).performItemClick(1);
		Intent next = StartFlow.nextStarted();
		assertEquals("cn.com.landania.mbank.cc.action.notice.list", next.getAction());
		assertEquals("SERVER_AWARD_URL", next.getStringExtra("url"));
		assertTrue(next.getBooleanExtra("isPromotion", false));
	}

	/** Promotions: newest first, a page of 8 of 10; the detail shows the text and the promotion's picture. */
	@Test
	public void promotionAndItsDetail() throws Exception {
		StartFlow.startToHome();
		final CCNewestActivityListView list = Robolectric.buildActivity(CCNewestActivityListView.class,
				new Intent().putExtra("url", "SERVER_NEWESTACTIVITY_URL")).setup().get();
		assertTrue(StartFlow.waitFor(() -> ((List) StartFlow.field(list, "messages")).size() == 8, 60000));
		ListView listView = (ListView) list.findViewById(R.id.creditcard_activity_listview);
		assertEquals("分期免息", ((ActivityResult) ((List) StartFlow.field(list, "messages")).get(0)).getTitle());

		shadowOf(listView).performItemClick(0);
		final CCActivityDetailView detail = (CCActivityDetailView) StartFlow.open(
				StartFlow.waitForStartOf(CCActivityDetailView.class, 3000));
		assertEquals("大额消费分期享受3期免息。",
				((TextView) detail.findViewById(R.id.creditcard_activitydeatil_desc_subject)).getText().toString());
		final ImageView image = (ImageView) detail.findViewById(R.id.creditcard_activitydeatil_image_subject);
		assertTrue(StartFlow.waitFor(() -> image.getBackground() instanceof BitmapDrawable, 60000));
		assertEquals(480, ((BitmapDrawable) image.getBackground()).getBitmap().getWidth());
	}

	/** The bridge's card series call opens the card page with that card's picture and its web page. */
	@Test
	public void cardPageFromTheBridge() throws Exception {
		MBankMainView home = StartFlow.startToHome();
		SysClientJsImpl bridge = new SysClientJsImpl(null, home, home, null);
		bridge.toCardXiLie("{\"CardDesc\":\"desc\",\"CardName\":\"name\",\"CardClientId\":\"3\"}");
		CCCardDetailActivity card = (CCCardDetailActivity) StartFlow.open(StartFlow.waitForStartOf(CCCardDetailActivity.class, 3000));
		View image = card.findViewById(R.id.creditcard_detail_Image);
		assertEquals(R.drawable.cc_detail_card_03, shadowOf(image.getBackground()).getCreatedFromResId());
		String loaded = shadowOf((WebView) card.findViewById(R.id.creditcard_webView)).getLastLoadedUrl();
		assertTrue(loaded, loaded.contains("3"));
	}
}
