// Stub: NET start-up actions on the stand-in (act603 holiday, imageTrans.shtml splash image, act1902 menus, act2301 cities, act1202 HuiLife update flag, act1502 banners and their images, act1101 push switch, act047 safety notice), computed over holidays.csv, menus.csv, zhilv_cities.csv, marketing.csv, push.properties and notices.csv.
package stub.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Answers in the NET server's XML form (XmlReply). Times are compared as the digit strings the
 * client sends back (yyyyMMdd or yyyyMMddHHmmss), so an absent or older stamp gets the data.
 * Images are drawn on request: a plain image in the colour the data row names.
 */
public final class StartupEndpoints {
	static final String[] MENU_FIELDS = { "menuId", "menuName", "menuStus", "menuDesc", "imgName", "imgSize", "areaNum",
			"urlType", "menuUrl", "menuUrlSign", "loginFlag", "menuParent", "menuSort", "verStus", "titleFlag", "sortNum",
			"menuMark1", "menuMark2", "menuMark3", "urlParam", "clientTpl" };

	private StartupEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act603", (request, s) -> holiday(s));
		server.onNetPath("imageTrans.shtml", (request, s) -> holidayImage(s));
		server.onNetAction("act1902", (request, s) -> menus(request, s));
		server.onNetAction("act2301", (request, s) -> cities(request, s));
		server.onNetAction("act1202", (request, s) -> huiLifeUpdate(request, s));
		server.onNetAction("act1502", (request, s) -> banners(s));
		server.onNetPath("marketingImage.shtml", (request, s) -> bannerImage(request, s));
		server.onNetAction("act1101", (request, s) -> pushSwitch(request, s));
		server.onNetAction("act047", (request, s) -> safetyNotice(s));
	}

	static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	/** The holiday under way today, else the next one; null when none is ahead. */
	static String[] currentHoliday(BankStubServer server) throws IOException {
		String today = today();
		String[] found = null;
		for (String[] row : FinanceEndpoints.rows(server.dataFile("holidays.csv"), 4)) {
			if (row[1].compareTo(today) >= 0 && (found == null || row[0].compareTo(found[0]) < 0)) {
				found = row;
			}
		}
		return found;
	}

	/** act603: holiDay (start date and name), holiDayStart and holiDayEnd of the current or next holiday. */
	static Reply holiday(BankStubServer server) throws IOException {
		String[] row = currentHoliday(server);
		XmlReply reply = XmlReply.status("1", "");
		if (row != null) {
			reply.header("holiDay", row[0] + row[2]).header("holiDayStart", row[0]).header("holiDayEnd", row[1]);
		}
		return Reply.xml(200, reply.toString());
	}

	/** imageTrans.shtml: the splash image of the current or next holiday. */
	static Reply holidayImage(BankStubServer server) throws IOException {
		String[] row = currentHoliday(server);
		if (row == null) {
			return Reply.xml(404, XmlReply.status("0", "无节日图片").toString());
		}
		return new Reply(200, "image/png", image(row[3], 240, 400));
	}

	/**
	 * act1902: the whole menu set when it changed after loadTime, else none; updateTime is the set's stamp. A menu's
	 * page (menuUrl) is answered as a whole address on the stand-in's CC root.
	 */
	static Reply menus(StubRequest request, BankStubServer server) throws IOException {
		String updateTime = "";
		List<String[]> menus = new ArrayList<String[]>();
		for (String[] row : FinanceEndpoints.rows(server.dataFile("menus.csv"), MENU_FIELDS.length)) {
			if ("updateTime".equals(row[0])) {
				updateTime = row[1];
			} else {
				menus.add(row);
			}
		}
		String loadTime = request.param("loadTime") == null ? "" : request.param("loadTime").trim();
		XmlReply reply = XmlReply.status("1", "").header("updateTime", updateTime);
		if (updateTime.compareTo(loadTime) > 0) {
			for (String[] row : menus) {
				XmlReply.Record record = new XmlReply.Record();
				for (int i = 0; i < MENU_FIELDS.length; i++) {
					String value = i < row.length ? row[i] : "";
					// A page's path in the data is on the stand-in's CC root, where the bank gives whole addresses.
					if ("menuUrl".equals(MENU_FIELDS[i]) && value.length() > 0 && !value.contains("://")) {
						value = server.ccRoot() + value;
					}
					record.field(MENU_FIELDS[i], value);
				}
				reply.record(record);
			}
		}
		return Reply.xml(200, reply.toString());
	}

	/** act2301: the cities changed after loadTime; updateTime is the newest change. */
	static Reply cities(StubRequest request, BankStubServer server) throws IOException {
		String loadTime = request.param("loadTime") == null ? "" : request.param("loadTime").trim();
		String newest = loadTime;
		XmlReply reply = XmlReply.status("1", "");
		for (String[] row : FinanceEndpoints.rows(server.dataFile("zhilv_cities.csv"), 10)) {
			if (row[9].compareTo(loadTime) > 0) {
				reply.record(new XmlReply.Record().field("cityId", row[0]).field("cname", row[1]).field("ename", row[2])
						.field("shortName", row[3]).field("hotCityFlag", row[4]).field("deleteFlag", row[5])
						.field("cityType", row[6]).field("mark1", row[7]).field("mark2", row[8]));
				if (row[9].compareTo(newest) > 0) {
					newest = row[9];
				}
			}
		}
		return Reply.xml(200, reply.header("updateTime", newest).toString());
	}

	/** act1202: status 1 when the life-benefit details (act1203) changed after time, else 0. */
	static Reply huiLifeUpdate(StubRequest request, BankStubServer server) {
		String changed = new SimpleDateFormat("yyyyMMdd").format(new Date(server.dataFile("huilife_details.csv").lastModified()));
		String time = request.param("time") == null ? "" : request.param("time").trim();
		return Reply.xml(200, XmlReply.status(changed.compareTo(time) > 0 ? "1" : "0", "").toString());
	}

	/** act1502: the banners in file order; imageVersion is the byte size of the image the client caches. */
	static Reply banners(BankStubServer server) throws IOException {
		XmlReply reply = XmlReply.status("1", "");
		for (String[] row : FinanceEndpoints.rows(server.dataFile("marketing.csv"), 14)) {
			byte[] image = image(row[13], 480, 200);
			reply.record(new XmlReply.Record().field("itemId", row[0]).field("adType", row[1]).field("type", row[2])
					.field("url", row[3]).field("title", row[4]).field("subtitle", row[5]).field("summary", row[6])
					.field("link", row[7]).field("level", row[8]).field("remark", row[9]).field("amount", row[10])
					.field("sortOrder", row[11]).field("needLogin", row[12]).field("enabled", "1")
					.field("imageUrl", server.netRoot() + "marketingImage.shtml?itemId=" + row[0])
					.field("imageVersion", String.valueOf(image.length)));
		}
		return Reply.xml(200, reply.toString());
	}

	/** marketingImage.shtml?itemId=: the banner's image. */
	static Reply bannerImage(StubRequest request, BankStubServer server) throws IOException {
		for (String[] row : FinanceEndpoints.rows(server.dataFile("marketing.csv"), 14)) {
			if (row[0].equals(request.param("itemId"))) {
				return new Reply(200, "image/png", image(row[13], 480, 200));
			}
		}
		return Reply.xml(404, XmlReply.status("0", "无此图片").toString());
	}

	/** act1101: the push switch of mobileMac (push.properties, else its default). */
	static Reply pushSwitch(StubRequest request, BankStubServer server) throws IOException {
		java.util.Properties data = UpdateEndpoints.properties(server.dataFile("push.properties"));
		String mac = request.param("mobileMac") == null ? "" : request.param("mobileMac");
		String status = data.getProperty("device." + mac, data.getProperty("default", "1"));
		return Reply.xml(200, XmlReply.status(status, "").toString());
	}

	/** act047: the newest safety notice's content. */
	static Reply safetyNotice(BankStubServer server) throws IOException {
		String[] newest = null;
		for (String[] row : FinanceEndpoints.rows(server.dataFile("notices.csv"), 10)) {
			if (row[0].equals("safety") && (newest == null || row[3].compareTo(newest[3]) > 0)) {
				newest = row;
			}
		}
		if (newest == null) {
			return FinanceEndpoints.fail("暂无安全提示");
		}
		return Reply.xml(200, XmlReply.status("1", "").record(FinanceEndpoints.record(newest, server)).toString());
	}

	/** A plain PNG of the given size in colour (#RRGGBB). */
	static byte[] image(String colour, int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.decode(colour.trim()).getRGB();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
