// Stub: NET branch and ATM actions (act015 near a point, act016 in an area, act020 areas, act202 server time; UnionPay ATMs act1001 near a point, act1002 by area, act1004-1007 countries, states, cities, banks), computed over nodes.csv, areas.csv and union_atms.csv.
package stub.server;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Coordinates follow the client's use: posX carries the latitude and posY the longitude, in the
 * request and in the records. bankType "0" asks for branches, "1" for ATMs, anything else for
 * both. Pages are counted from 1; a page past the end has no records.
 */
final class NodeEndpoints {
	private NodeEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act015", (request, s) -> near(request, load(s.dataFile("nodes.csv"))));
		server.onNetAction("act016", (request, s) -> area(request, s));
		server.onNetAction("act020", (request, s) -> areas(s));
		server.onNetAction("act202", (request, s) -> Reply.text(200,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
		server.onNetAction("act1001", (request, s) -> near(request, unionPoints(s)));
		server.onNetAction("act1002", (request, s) -> unionArea(request, s));
		server.onNetAction("act1004", (request, s) -> unionNames(request, s, -1, null, 2, "countryCn"));
		server.onNetAction("act1005", (request, s) -> unionNames(request, s, 2, "countriyName", 3, "stateCn"));
		server.onNetAction("act1006", (request, s) -> unionNames(request, s, 3, "proviceName", 4, "cityCn"));
		server.onNetAction("act1007", (request, s) -> unionNames(request, s, 2, "countriyName", 1, "bankOwnerCn"));
	}

	/** The lines of union_atms.csv, split into fields. */
	static List<String[]> unionLines(BankStubServer server) throws IOException {
		return EshopEndpoints.rows(server.dataFile("union_atms.csv"));
	}

	/** A UnionPay ATM as a point: its bank's name, the ATM functions as its ATM type. */
	static BankPoint unionPoint(String[] f) {
		BankPoint p = new BankPoint();
		p.id = f[0];
		p.name = f[1];
		p.type = "1";
		p.atmType = f[9];
		p.address = f[5];
		p.route = "";
		p.time = f[6];
		p.latitude = Double.parseDouble(f[7]);
		p.longitude = Double.parseDouble(f[8]);
		p.tel = "";
		return p;
	}

	/** The UnionPay ATMs as points (act1001 names no bankType, so near keeps them all). */
	static List<BankPoint> unionPoints(BankStubServer server) throws IOException {
		List<BankPoint> points = new ArrayList<BankPoint>();
		for (String[] f : unionLines(server)) {
			points.add(unionPoint(f));
		}
		return points;
	}

	/** act1002: UnionPay ATMs of country countriyName, narrowed by proviceName, cityName and bankName when given. */
	static Reply unionArea(StubRequest request, BankStubServer server) throws IOException {
		String[] wanted = { null, nullToEmpty(request.param("bankName")).trim(), nullToEmpty(request.param("countriyName")).trim(),
				nullToEmpty(request.param("proviceName")).trim(), nullToEmpty(request.param("cityName")).trim() };
		if (wanted[2].length() == 0) {
			return Reply.xml(200, XmlReply.status("0", "请先选择国家").toString());
		}
		List<BankPoint> found = new ArrayList<BankPoint>();
		lines: for (String[] f : unionLines(server)) {
			for (int i = 1; i <= 4; i++) {
				if (wanted[i].length() > 0 && !wanted[i].equals(f[i])) {
					continue lines;
				}
			}
			found.add(unionPoint(f));
		}
		return page(found, request);
	}

	/** act1004-1007: the distinct names in column field of the ATMs whose column parent equals the request's parameter. */
	static Reply unionNames(StubRequest request, BankStubServer server, int parent, String param, int field, String name)
			throws IOException {
		String value = param == null ? null : nullToEmpty(request.param(param)).trim();
		if (value != null && value.length() == 0) {
			return Reply.xml(200, XmlReply.status("0", "请先选择上一级地区").toString());
		}
		XmlReply reply = XmlReply.status("1", "");
		List<String> names = new ArrayList<String>();
		for (String[] f : unionLines(server)) {
			if ((value == null || f[parent].equals(value)) && !names.contains(f[field])) {
				names.add(f[field]);
				reply.record(new XmlReply.Record().field(name, f[field]));
			}
		}
		return Reply.xml(200, reply.header("total", String.valueOf(names.size())).toString());
	}

	/** One line of nodes.csv. */
	static final class BankPoint {
		String id, name, type, typeName, atmType, address, route, time, tel, cityCode, districtCn,
				districtEn;
		double latitude, longitude;
		double distance = -1;
	}

	static List<BankPoint> load(File file) throws IOException {
		List<BankPoint> points = new ArrayList<BankPoint>();
		for (String[] f : EshopEndpoints.rows(file)) {
			BankPoint p = new BankPoint();
			p.id = f[0];
			p.name = f[1];
			p.type = f[2];
			p.typeName = f[3];
			p.atmType = f[4];
			p.address = f[5];
			p.route = f[6];
			p.time = f[7];
			p.latitude = Double.parseDouble(f[8]);
			p.longitude = Double.parseDouble(f[9]);
			p.tel = f[10];
			p.cityCode = f[11];
			p.districtCn = f[12];
			p.districtEn = f[13];
			points.add(p);
		}
		return points;
	}

	/** act015, act1001: the points of bankType within range metres of (posX, posY), nearest first. */
	static Reply near(StubRequest request, List<BankPoint> points) {
		double lat;
		double lng;
		int range;
		try {
			lat = Double.parseDouble(request.param("posX").trim());
			lng = Double.parseDouble(request.param("posY").trim());
			range = Integer.parseInt(request.param("range").trim());
		} catch (RuntimeException e) {
			return Reply.xml(200, XmlReply.status("0", "坐标或范围错误").toString());
		}
		List<BankPoint> found = new ArrayList<BankPoint>();
		for (BankPoint p : points) {
			if (!typeMatches(p, request.param("bankType"))) {
				continue;
			}
			p.distance = distance(lat, lng, p.latitude, p.longitude);
			if (p.distance <= range) {
				found.add(p);
			}
		}
		Collections.sort(found, new Comparator<BankPoint>() {
			@Override
			public int compare(BankPoint a, BankPoint b) {
				return Double.compare(a.distance, b.distance);
			}
		});
		return page(found, request);
	}

	/** One line of areas.csv: a district with its city and province. */
	static final class Area {
		String province, cityCode, cityName, districtCn, districtEn;
	}

	static List<Area> loadAreas(File file) throws IOException {
		List<Area> areas = new ArrayList<Area>();
		for (String[] f : EshopEndpoints.rows(file)) {
			Area a = new Area();
			a.province = f[0];
			a.cityCode = f[1];
			a.cityName = f[2];
			a.districtCn = f[3];
			a.districtEn = f[4];
			areas.add(a);
		}
		return areas;
	}

	/**
	 * act020: provinces, their cities and districts as nested records, in file order. Province:
	 * code and name the province; city: code and name the city's name, description its city code;
	 * district: code the Chinese name, name the English one.
	 */
	static Reply areas(BankStubServer server) throws IOException {
		XmlReply reply = XmlReply.status("1", "");
		java.util.Map<String, XmlReply.Record> provinces = new java.util.LinkedHashMap<String, XmlReply.Record>();
		java.util.Map<String, XmlReply.Record> cities = new java.util.LinkedHashMap<String, XmlReply.Record>();
		for (Area a : loadAreas(server.dataFile("areas.csv"))) {
			XmlReply.Record province = provinces.get(a.province);
			if (province == null) {
				province = new XmlReply.Record().field("code", a.province).field("name", a.province);
				provinces.put(a.province, province);
				reply.record(province);
			}
			XmlReply.Record city = cities.get(a.cityCode);
			if (city == null) {
				city = new XmlReply.Record().field("code", a.cityName).field("name", a.cityName)
						.field("description", a.cityCode);
				cities.put(a.cityCode, city);
				province.child(city);
			}
			city.child(new XmlReply.Record().field("code", a.districtCn).field("name", a.districtEn));
		}
		reply.header("total", String.valueOf(provinces.size()));
		return Reply.xml(200, reply.toString());
	}

	/** The city code of fstArea: itself when it is a code, else the code of the city so named in areas.csv. */
	static String cityCode(String fstArea, BankStubServer server) throws IOException {
		for (Area a : loadAreas(server.dataFile("areas.csv"))) {
			if (a.cityName.equals(fstArea)) {
				return a.cityCode;
			}
		}
		return fstArea;
	}

	/** act016: the points of bankType in city fstArea, in the district secAreaCN or secAreaEN when one is given. */
	static Reply area(StubRequest request, BankStubServer server) throws IOException {
		String city = request.param("fstArea");
		if (city == null || city.trim().length() == 0) {
			return Reply.xml(200, XmlReply.status("0", "请选择查询区域").toString());
		}
		city = cityCode(city.trim(), server);
		String districtCn = nullToEmpty(request.param("secAreaCN")).trim();
		String districtEn = nullToEmpty(request.param("secAreaEN")).trim();
		List<BankPoint> found = new ArrayList<BankPoint>();
		for (BankPoint p : load(server.dataFile("nodes.csv"))) {
			if (!typeMatches(p, request.param("bankType")) || !p.cityCode.equals(city.trim())) {
				continue;
			}
			if ((districtCn.length() > 0 || districtEn.length() > 0)
					&& !p.districtCn.equals(districtCn) && !p.districtEn.equalsIgnoreCase(districtEn)) {
				continue;
			}
			found.add(p);
		}
		return page(found, request);
	}

	private static boolean typeMatches(BankPoint p, String bankType) {
		return !("0".equals(bankType) || "1".equals(bankType)) || p.type.equals(bankType);
	}

	/** The page pageNo (size pageSize, default 8) of the points, with total and pages in the header. */
	static Reply page(List<BankPoint> points, StubRequest request) {
		int pageNo = number(request.param("pageNo"), 1);
		int pageSize = number(request.param("pageSize"), 8);
		if (pageNo < 1) {
			pageNo = 1;
		}
		if (pageSize < 1) {
			pageSize = 8;
		}
		int total = points.size();
		int pages = (total + pageSize - 1) / pageSize;
		XmlReply reply = XmlReply.status("1", "").header("pageNo", String.valueOf(pageNo))
				.header("pageSize", String.valueOf(pageSize)).header("total", String.valueOf(total))
				.header("pages", String.valueOf(pages));
		for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
			BankPoint p = points.get(i);
			reply.record(new XmlReply.Record().field("bankId", p.id).field("bankName", p.name)
					.field("bankType", p.type).field("atmType", p.atmType).field("address", p.address)
					.field("trafficRoute", p.route).field("time", p.time)
					.field("posX", String.valueOf(p.latitude)).field("posY", String.valueOf(p.longitude))
					.field("distance", p.distance < 0 ? "" : distanceText(p.distance))
					.field("bankTel", p.tel).field("branchId", p.id));
		}
		return Reply.xml(200, reply.toString());
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000;
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
	}

	static String distanceText(double metres) {
		if (metres < 1000) {
			return Math.round(metres) + "米";
		}
		return String.format("%.1f公里", metres / 1000);
	}

	private static int number(String text, int fallback) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}
}
