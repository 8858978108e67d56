package cn.com.brinevik.mbank.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import stub.server.BankStubServer;

/**
 * The stand-in server's rate, fund, notice, fee-schedule and promotion answers, read the way the
 * screens read them (XmlParser).
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceRepliesTest {
	private static BankStubServer server;

	@BeforeClass
	public static void start() throws Exception {
		server = BankStubServer.start(0);
	}

	@AfterClass
	public static void stop() {
		server.stop();
	}

	private static String get(String query) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(server.netRoot() + "mobile.shtml?" + query)
				.openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}

	/** Deposit rates: the currency list, then the terms and rates of the chosen currency (US dollar). */
	@Test
	public void depositRatesForAChosenCurrency() throws Exception {
		List<ItemInfo> currencies = XmlParser.parseCurrencyList(get("action=act0481&mobileMac=m"));
		assertEquals("01", currencies.get(0).code);
		String dollar = null;
		for (ItemInfo item : currencies) {
			if ("美元".equals(item.description)) {
				dollar = item.code;
			}
		}
		FinanceBean rates = XmlParser.parseRateRows(get("action=act0482&pageNo=1&pageSize=&ccyCode=" + dollar));
		assertEquals(rates.getRateNames().size(), rates.getRates().size());
		assertEquals("一年", rates.getRateNames().get(4));
		assertEquals("0.80", rates.getRates().get(4));
		assertNull(XmlParser.parseRateRows(get("action=act0482&pageNo=1&pageSize=&ccyCode=99")));
	}

	/** Fund net values: a name matching nothing gives no result; a code prefix pages 8 at a time. */
	@Test
	public void fundQueryEmptyAndPaged() throws Exception {
		assertNull(XmlParser.parseMessagePage(get("action=act051&pageNo=1&pageSize=8&fundCode=&fundName="
				+ URLEncoder.encode("不存在", "UTF-8"))));
		FinanceBean first = XmlParser.parseMessagePage(get("action=act051&pageNo=1&pageSize=8&fundCode=11&fundName="));
		assertEquals(20, first.getCount());
		assertEquals(8, first.getFundCodes().size());
		FinanceBean third = XmlParser.parseFundList(get("action=act051&pageNo=3&pageSize=8&fundCode=11&fundName="));
		assertEquals(4, third.getFundCodes().size());
		assertEquals(third.getFundCodes().size(), third.getFundVals().size());
	}

	/** Bank notices: newest first and paged; the detail carries the body and the inscription. */
	@Test
	public void noticeListAndDetail() throws Exception {
		PagingResult list = XmlParser.parseMessageList(get("action=act0092&pageNo=1&pageSize=8"), true, false);
		assertEquals(10, list.getTotal());
		assertEquals(8, list.getItems().size());
		NoticeResult newest = (NoticeResult) list.getItems().get(0);
		assertEquals("系统升级维护公告", newest.getTitle());

		String detail = get("action=act009&pageNo=1&pageSize=8&infoId=" + newest.getMessageId());
		assertEquals("本行", XmlParser.getRootText(detail, "inscribleName"));
		NoticeResult notice = (NoticeResult) XmlParser.parseMessageList(detail, true, false).getItems().get(0);
		assertTrue(notice.getDetail().contains("系统升级"));
	}

	/** Fee schedule down three levels to a detail text. */
	@Test
	public void feeScheduleDownToADetail() throws Exception {
		ChargeType personal = (ChargeType) XmlParser.parsePricL1(get("action=act1011")).getTypes().get(0);
		ChargeType remit = (ChargeType) XmlParser.parsePricL2(
				get("action=act1013&pageNo=1&pageSize=20&pricL1Id=" + personal.getId())).getTypes().get(1);
		List items = XmlParser.parsePricMesg(get("action=act1014&pageNo=1&pageSize=20&pricL2Id=" + remit.getId())).getTypes();
		assertEquals(2, items.size());
		assertEquals("每笔2元", ((ChargeType) items.get(0)).getContent());
		assertNull(XmlParser.parsePricL2(get("action=act1013&pageNo=1&pageSize=20&pricL1Id=none")));
	}

	/** Credit-card promotions: newest first, the second page holds the rest. */
	@Test
	public void promotionListAndDetail() throws Exception {
		PagingResult first = XmlParser.parseMessageList(get("action=act102&pageNo=1&pageSize=8"), true);
		ActivityResult newest = (ActivityResult) first.getItems().get(0);
		assertEquals("分期免息", newest.getTitle());
		assertEquals(10, first.getTotal());
		assertEquals(2, XmlParser.parseMessageList(get("action=act102&pageNo=2&pageSize=8"), true).getItems().size());
		ActivityResult detail = (ActivityResult) XmlParser.parseMessageList(
				get("action=act102&pageNo=1&pageSize=8&infoId=" + newest.getMessageId()), true).getItems().get(0);
		assertTrue(detail.getDetail().contains("3期免息"));
	}

	/** Rate update: asked on a date the rates are in effect, then the new rates by key. */
	@Test
	public void rateUpdate() throws Exception {
		assertTrue(XmlParser.parseSuccessFlag(get("action=act0483&mobileMac=m&time=20130601")));
		assertEquals("7.0500", XmlParser.parseRateMap(get("action=act0484&mobileMac=m")).get("gedai099"));
	}
}
