package cn.com.brinevik.mbank.bean;

import static org.junit.Assert.assertNull;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stub.server.BankStubServer;

/**
 * The stand-in server's refusals, read the way the screens read them (XmlParser).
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

	/**
	 * Unknown codes answer status 0, which the parsers turn into no result (the screens then say
	 * that nothing was found); the found cases are run from the screens (FinanceScreensTest,
	 * NoticesAndPromotionsTest, FinancialCalculatorsTest).
	 */
	@Test
	public void unknownCodesGiveNoResult() throws Exception {
		assertNull(XmlParser.parseRateRows(get("action=act0482&pageNo=1&pageSize=&ccyCode=99")));
		assertNull(XmlParser.parsePricL2(get("action=act1013&pageNo=1&pageSize=20&pricL1Id=none")));
		assertNull(XmlParser.parseMessageList(get("action=act009&pageNo=1&pageSize=8&infoId=none"), true, false));
	}
}
