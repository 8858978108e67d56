// Stub: NET preferential-merchant and life-benefit actions (act904, act9011, act903, act901, act9012, act906, act902, act1201, act1203, act1204), computed over merchants.csv, merchant_*.csv and huilife_*.csv.
package stub.server;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coordinates follow the merchant screens' use: in merchant records and in act901 posX carries the
 * longitude and posY the latitude; act1204 (life benefits) gets the latitude in posX and the
 * longitude in posY. Empty filter parameters match everything. Pages are counted from 1.
 */
final class EshopEndpoints {
	private EshopEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act904", (request, s) -> cities(s));
		server.onNetAction("act9011", (request, s) -> byCity(request, s));
		server.onNetAction("act903", (request, s) -> byName(request, s));
		server.onNetAction("act901", (request, s) -> nearby(request, s));
		server.onNetAction("act9012", (request, s) -> favourites(request, s));
		server.onNetAction("act906", (request, s) -> types(s));
		server.onNetAction("act902", (request, s) -> detail(request, s));
		server.onNetAction("act1201", (request, s) -> lifeCities(s));
		server.onNetAction("act1203", (request, s) -> lifeDetails(s));
		server.onNetAction("act1204", (request, s) -> lifeCityAt(request, s));
	}

	/** One line of merchants.csv. */
	static final class Merchant {
		String id, name, cityId, type, subType, cardType, time, discount, address, phone, remark, fee,
				url;
		double latitude, longitude;
		double distance = -1;
	}

	/** The non-comment lines of a data file, split at commas. */
	static List<String[]> rows(File file) throws IOException {
		return FinanceEndpoints.rows(file, -1);
	}

	static List<Merchant> merchants(BankStubServer server) throws IOException {
		List<Merchant> merchants = new ArrayList<Merchant>();
		for (String[] f : rows(server.dataFile("merchants.csv"))) {
			Merchant m = new Merchant();
			m.id = f[0];
			m.name = f[1];
			m.cityId = f[2];
			m.type = f[3];
			m.subType = f[4];
			m.cardType = f[5];
			m.time = f[6];
			m.discount = f[7];
			m.address = f[8];
			m.phone = f[9];
			m.remark = f[10];
			m.fee = f[11];
			m.url = f[12];
			m.latitude = Double.parseDouble(f[13]);
			m.longitude = Double.parseDouble(f[14]);
			merchants.add(m);
		}
		return merchants;
	}

	/** act904: every merchant city with its pinyin. */
	static Reply cities(BankStubServer server) throws IOException {
		XmlReply reply = XmlReply.status("1", "");
		for (String[] f : rows(server.dataFile("merchant_cities.csv"))) {
			reply.record(new XmlReply.Record().field("cityId", f[0]).field("cityName", f[1]).field("cityPinyin", f[2]));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act9011: merchants of city, of merchType and sub-type Type2, whose name holds merchName. */
	static Reply byCity(StubRequest request, BankStubServer server) throws IOException {
		List<Merchant> found = new ArrayList<Merchant>();
		for (Merchant m : merchants(server)) {
			if (matches(request.param("city"), m.cityId) && matches(request.param("merchType"), m.type)
					&& matches(request.param("Type2"), m.subType) && m.name.contains(empty(request.param("merchName")))) {
				found.add(m);
			}
		}
		return page(found, request, null);
	}

	/** act903: merchants of any city whose name or address holds merchName. */
	static Reply byName(StubRequest request, BankStubServer server) throws IOException {
		String keyword = empty(request.param("merchName")).trim();
		List<Merchant> found = new ArrayList<Merchant>();
		for (Merchant m : merchants(server)) {
			if (keyword.length() > 0 && (m.name.contains(keyword) || m.address.contains(keyword))) {
				found.add(m);
			}
		}
		return page(found, request, null);
	}

	/**
	 * act901: merchants of merchType / Type2 within range metres (no limit when range is empty) of
	 * the point (posX longitude, posY latitude), nearest first; the header names the city nearest
	 * to the point.
	 */
	static Reply nearby(StubRequest request, BankStubServer server) throws IOException {
		double lng;
		double lat;
		try {
			lng = Double.parseDouble(request.param("posX").trim());
			lat = Double.parseDouble(request.param("posY").trim());
		} catch (RuntimeException e) {
			return Reply.xml(200, XmlReply.status("0", "坐标错误").toString());
		}
		double range = Double.MAX_VALUE;
		String rangeText = empty(request.param("range")).trim();
		if (rangeText.length() > 0) {
			try {
				range = Double.parseDouble(rangeText);
			} catch (RuntimeException e) {
				return Reply.xml(200, XmlReply.status("0", "范围错误").toString());
			}
		}
		List<Merchant> found = new ArrayList<Merchant>();
		for (Merchant m : merchants(server)) {
			if (!matches(request.param("merchType"), m.type) || !matches(request.param("Type2"), m.subType)) {
				continue;
			}
			m.distance = NodeEndpoints.distance(lat, lng, m.latitude, m.longitude);
			if (m.distance <= range) {
				found.add(m);
			}
		}
		Collections.sort(found, new Comparator<Merchant>() {
			@Override
			public int compare(Merchant a, Merchant b) {
				return Double.compare(a.distance, b.distance);
			}
		});
		return page(found, request, nearestCity(rows(server.dataFile("merchant_cities.csv")), 0, 1, 3, 4, lat, lng));
	}

	/**
	 * act9012: the merchants whose ids the JSON body lists under merchId, last listed first (the
	 * client appends each new favourite and shows the newest on top).
	 */
	static Reply favourites(StubRequest request, BankStubServer server) throws IOException {
		JSONArray ids;
		int pageNo;
		int pageSize;
		try {
			JSONObject body = new JSONObject(request.body);
			ids = body.getJSONArray("merchId");
			pageNo = body.optInt("pageNo", 1);
			pageSize = body.optInt("pageSize", 8);
		} catch (Exception e) {
			return Reply.xml(200, XmlReply.status("0", "请求报文错误").toString());
		}
		List<Merchant> all = merchants(server);
		List<Merchant> found = new ArrayList<Merchant>();
		for (int i = ids.length() - 1; i >= 0; i--) {
			for (Merchant m : all) {
				if (m.id.equals(ids.optString(i))) {
					found.add(m);
				}
			}
		}
		return page(found, pageNo, pageSize, null);
	}

	/** act906: the categories with their sub-types nested. */
	static Reply types(BankStubServer server) throws IOException {
		List<String[]> rows = rows(server.dataFile("merchant_types.csv"));
		XmlReply reply = XmlReply.status("1", "");
		for (String[] top : rows) {
			if (top[2].length() > 0) {
				continue;
			}
			XmlReply.Record category = new XmlReply.Record().field("code", top[0]).field("name", top[1]);
			for (String[] sub : rows) {
				if (sub[2].equals(top[0])) {
					category.child(new XmlReply.Record().field("code", sub[0]).field("name", sub[1]));
				}
			}
			reply.record(category);
		}
		return Reply.xml(200, reply.toString());
	}

	/** act902: the merchant merchId. */
	static Reply detail(StubRequest request, BankStubServer server) throws IOException {
		for (Merchant m : merchants(server)) {
			if (m.id.equals(request.param("merchId"))) {
				XmlReply reply = XmlReply.status("1", "").record(new XmlReply.Record().field("merchId", m.id)
						.field("merchName", m.name).field("merchImage", "").field("merchAddress", m.address)
						.field("merchPhone", m.phone).field("merchRemark", m.remark).field("merchFee", m.fee)
						.field("merchUrl", m.url).field("posX", String.valueOf(m.longitude))
						.field("posY", String.valueOf(m.latitude)));
				return Reply.xml(200, reply.toString());
			}
		}
		return Reply.xml(200, XmlReply.status("0", "商户不存在").toString());
	}

	/** act1201: the life-benefit cities. */
	static Reply lifeCities(BankStubServer server) throws IOException {
		XmlReply reply = XmlReply.status("1", "");
		for (String[] f : rows(server.dataFile("huilife_cities.csv"))) {
			reply.record(new XmlReply.Record().field("cityId", f[0]).field("cityCode", f[1]).field("cityName", f[2])
					.field("initial", f[3]).field("letter", f[4]));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act1203: the life-benefit details; updateTime is the day the data file last changed. */
	static Reply lifeDetails(BankStubServer server) throws IOException {
		File file = server.dataFile("huilife_details.csv");
		XmlReply reply = XmlReply.status("1", "").header("updateTime",
				new SimpleDateFormat("yyyyMMdd").format(new Date(file.lastModified())));
		for (String[] f : rows(file)) {
			reply.record(new XmlReply.Record().field("businessSecondKey", f[0]).field("businessSecondName", f[1])
					.field("businessSecondUrl", f[2]).field("imgUrl", f[3]).field("cityId", f[4]));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act1204: the life-benefit city nearest to (posX latitude, posY longitude). */
	static Reply lifeCityAt(StubRequest request, BankStubServer server) throws IOException {
		double lat;
		double lng;
		try {
			lat = Double.parseDouble(request.param("posX").trim());
			lng = Double.parseDouble(request.param("posY").trim());
		} catch (RuntimeException e) {
			return Reply.xml(200, XmlReply.status("0", "坐标错误").toString());
		}
		String[] city = nearestCity(rows(server.dataFile("huilife_cities.csv")), 0, 2, 5, 6, lat, lng);
		XmlReply reply = XmlReply.status("1", "");
		if (city != null) {
			reply.record(new XmlReply.Record().field("cityId", city[0]).field("cityName", city[1]));
		}
		return Reply.xml(200, reply.toString());
	}

	/** {id, name} of the row nearest to the point, or null when there are no rows. */
	private static String[] nearestCity(List<String[]> rows, int idCol, int nameCol, int latCol, int lngCol,
			double lat, double lng) {
		String[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (String[] f : rows) {
			double d = NodeEndpoints.distance(lat, lng, Double.parseDouble(f[latCol]), Double.parseDouble(f[lngCol]));
			if (d < bestDistance) {
				bestDistance = d;
				best = new String[] { f[idCol], f[nameCol] };
			}
		}
		return best;
	}

	private static Reply page(List<Merchant> merchants, StubRequest request, String[] city) {
		return page(merchants, number(request.param("pageNo"), 1), number(request.param("pageSize"), 8), city);
	}

	/** The page pageNo of the merchants; status "0" when nothing matched. */
	private static Reply page(List<Merchant> merchants, int pageNo, int pageSize, String[] city) {
		if (pageNo < 1) {
			pageNo = 1;
		}
		if (pageSize < 1) {
			pageSize = 8;
		}
		int total = merchants.size();
		int pages = (total + pageSize - 1) / pageSize;
		XmlReply reply = XmlReply.status(total == 0 ? "0" : "1", total == 0 ? "无相关数据" : "")
				.header("pageNo", String.valueOf(pageNo)).header("pageSize", String.valueOf(pageSize))
				.header("total", String.valueOf(total)).header("pages", String.valueOf(pages));
		if (city != null) {
			reply.header("cityId", city[0]).header("cityName", city[1]);
		}
		for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
			Merchant m = merchants.get(i);
			reply.record(new XmlReply.Record().field("merchId", m.id).field("merchName", m.name)
					.field("merchTime", m.time).field("cardType", m.cardType).field("merchDiscount", m.discount)
					.field("merchImage", "").field("posX", String.valueOf(m.longitude))
					.field("posY", String.valueOf(m.latitude)).field("merchAddress", m.address)
					.field("distance", m.distance < 0 ? "" : NodeEndpoints.distanceText(m.distance)));
		}
		return Reply.xml(200, reply.toString());
	}

	private static boolean matches(String wanted, String value) {
		return wanted == null || wanted.trim().length() == 0 || wanted.trim().equals(value);
	}

	private static String empty(String text) {
		return text == null ? "" : text;
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}
}
