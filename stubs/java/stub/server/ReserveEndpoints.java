// Stub: branch visit reservations on svt/BdsTransServlet.shtml (OrderCount: cmbc.QueryOrgBookOp; OrderAcct: book, list, count, turn into a queue number) and the large-cash check, kept in memory while the server runs.
package stub.server;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrderCount answers whether the branch orgNum takes reservations (orgState 1 for a branch of
 * nodes.csv, 0 otherwise) and how many are booked for its date and hour (bookNum). OrderAcct
 * serves the signed-in user (ResponseCode YYPH without a session): a booking of a branch for a
 * date and a whole hour of the future (bookTimeScope = hour - 8), the user's bookings, the
 * bookings of a branch's date and scope with the server time, and, within the booked hour, the
 * branch's businesses (needBook 0) and a queue number for one of them (needBook 1). The server
 * time is now, or the time the system property stub.server.now gives (yyyy-MM-dd HH:mm:ss).
 */
final class ReserveEndpoints {
	private ReserveEndpoints() {
	}

	/** One reservation made. */
	static final class Booking {
		String id, orgNum, date, time, custNum, checkCode;
		final List<String> queueNums = new ArrayList<String>();
	}


	static final List<Booking> bookings = new ArrayList<Booking>();

	static void register(BankStubServer server) {
		BdsEndpoints.onAction("OrderCount", (request, s) -> count(request, s));
		BdsEndpoints.onAction("OrderAcct", (request, s) -> orderAcct(request, s));
		server.onNetAction("preTaskScenarioListSearch", (request, s) -> largeCash(request, s));
	}

	static SimpleDateFormat timeFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	static String now() {
		String now = System.getProperty("stub.server.now");
		return now != null ? now : timeFormat().format(new Date());
	}

	static Reply json(String code, JSONObject respData, String listName, JSONArray list) throws JSONException {
		JSONObject body = new JSONObject().put("ResponseCode", code);
		if (respData != null) {
			body.put("respData", respData);
		}
		if (listName != null) {
			body.put(listName, list);
		}
		return Reply.json(200, body.toString());
	}

	static JSONObject result(String code, String message) throws JSONException {
		return new JSONObject().put("code", code).put("message", message);
	}

	static Reply orderAcct(StubRequest request, BankStubServer server) throws Exception {
		String user = LoginEndpoints.sessionUser(request);
		if (user == null) {
			return json("YYPH", null, null, null);
		}
		String transId = String.valueOf(request.param("TransId"));
		if (transId.equals("cmbc.BookTaskProcessOp")) {
			return book(request, server, user);
		}
		if (transId.equals("cmbc.PreTaskBookList")) {
			return list(server, user);
		}
		if (transId.equals("cmbc.QueryOrgBook")) {
			int hour = hour(String.valueOf(request.param("bookTimeScope"))) + 8;
			return json("AAAAAAA", new JSONObject().put("currentServerTime", now()).put("bookNum", String.valueOf(
					booked(String.valueOf(request.param("orgNum")), String.valueOf(request.param("date")), hour + ":00"))),
					null, null);
		}
		if (transId.equals("cmbc.PreTaskConvertBookToQueueNumOp")) {
			return convert(request, server, user);
		}
		return json("AAAAAAA", result("ERR0001", "无此交易"), null, null);
	}

	/** cmbc.BookTaskProcessOp: bookOrgNum, bookDate (yyyy-MM-dd), bookTime (H:00), a future hour, once per user and hour. */
	static Reply book(StubRequest request, BankStubServer server, String user) throws Exception {
		String orgNum = String.valueOf(request.param("bookOrgNum"));
		String date = String.valueOf(request.param("bookDate"));
		String time = String.valueOf(request.param("bookTime"));
		Date start;
		try {
			start = timeFormat().parse(date + " " + hour(time) + ":00:00");
		} catch (ParseException e) {
			start = null;
		}
		if (!QueueEndpoints.branchExists(orgNum, server) || start == null || hour(time) < 0) {
			return json("AAAAAAA", result("BOOK001", "请选择可预约的网点和时间"), null, null);
		}
		if (!start.after(timeFormat().parse(now()))) {
			return json("AAAAAAA", result("BOOK002", "预约时间已过,请重新选择"), null, null);
		}
		Booking b = new Booking();
		synchronized (ReserveEndpoints.class) {
			for (Booking other : bookings) {
				if (other.custNum.equals(user) && other.date.equals(date) && hour(other.time) == hour(time)) {
					return json("AAAAAAA", result("BOOK003", "该时段您已有预约"), null, null);
				}
			}
			b.id = String.valueOf(bookings.size() + 1);
			b.orgNum = orgNum;
			b.date = date;
			b.time = time;
			b.custNum = user;
			b.checkCode = String.format("%06d", Math.abs((user + date + time + b.id).hashCode()) % 1000000);
			bookings.add(b);
		}
		return json("AAAAAAA", result("AAAAAAA", "交易成功.预约验证码:" + b.checkCode), null, null);
	}

	/** cmbc.PreTaskBookList: the user's bookings in booking order (aQueueStatus 0 booked, 3 turned into numbers). */
	static Reply list(BankStubServer server, String user) throws Exception {
		JSONArray list = new JSONArray();
		for (Booking b : mine(user)) {
			JSONArray numbers = new JSONArray();
			for (String n : b.queueNums) {
				numbers.put(new JSONObject().put("queueNum", n));
			}
			list.put(new JSONObject().put("bookSequenceNum", b.id).put("bookOrgNum", b.orgNum)
					.put("bookOrgName", branchName(b.orgNum, server)).put("bookCheckCode", b.checkCode)
					.put("bookDate", b.date).put("bookTimeScope", String.valueOf(hour(b.time) - 8))
					.put("aQueueStatus", b.queueNums.isEmpty() ? "0" : "3").put("queueInfoList", numbers)
					.put("iInputDocList", new JSONArray().put(new JSONObject().put("scenarioId", JSONObject.NULL))));
		}
		return json("AAAAAAA", null, "preTaskList", list);
	}

	static synchronized List<Booking> mine(String user) {
		List<Booking> found = new ArrayList<Booking>();
		for (Booking b : bookings) {
			if (b.custNum.equals(user)) {
				found.add(b);
			}
		}
		return found;
	}

	static String branchName(String orgNum, BankStubServer server) throws IOException {
		for (NodeEndpoints.BankPoint p : NodeEndpoints.load(server.dataFile("nodes.csv"))) {
			if (p.id.equals(orgNum)) {
				return p.name;
			}
		}
		return "";
	}

	/**
	 * cmbc.PreTaskConvertBookToQueueNumOp for the user's booking bookId at orgNum, within its hour:
	 * needBook 0 lists the businesses (returnType 04, with the user's accounts for VIP ones),
	 * needBook 1 takes a number for serviceId (returnType 01).
	 */
	static Reply convert(StubRequest request, BankStubServer server, String user) throws Exception {
		Booking booking = null;
		for (Booking b : mine(user)) {
			if (b.id.equals(request.param("bookId")) && b.orgNum.equals(request.param("orgNum"))) {
				booking = b;
			}
		}
		if (booking == null || !now().startsWith(booking.date) || hour(now().substring(11)) != hour(booking.time)) {
			return json("AAAAAAA", result("BOOK004", "不在预约时段内,请直接在排号机取号").put("returnType", "00"), null, null);
		}
		if ("0".equals(request.param("needBook"))) {
			JSONArray common = new JSONArray();
			JSONArray vip = new JSONArray();
			for (String[] service : QueueEndpoints.services(server)) {
				("1".equals(service[3]) ? vip : common).put(new JSONObject().put("serviceId", service[0])
						.put("serviceName", service[1]).put("strSign", service[2])
						.put("waitNum", String.valueOf(QueueEndpoints.waiting(booking.orgNum, service[0], null))));
			}
			JSONObject body = new JSONObject().put("ResponseCode", "AAAAAAA").put("accList", QueueEndpoints.accounts(user, server))
					.put("respData", new JSONObject().put("iorgId", booking.orgNum).put("returnType", "04")
							.put("serviceInfo", new JSONObject().put("serviceInfoList", common).put("vipServiceInfoList", vip)));
			return Reply.json(200, body.toString());
		}
		QueueEndpoints.Ticket t = QueueEndpoints.issue(booking.orgNum, String.valueOf(request.param("serviceId")), user, server);
		if (t == null) {
			return json("AAAAAAA", result("BOOK005", "请选择办理的业务").put("returnType", "00"), null, null);
		}
		synchronized (ReserveEndpoints.class) {
			booking.queueNums.add(t.queueNum);
		}
		return json("AAAAAAA", result("AAAAAAA", "交易成功.").put("returnType", "01").put("queueNumInfo",
				new JSONObject().put("queueNum", t.queueNum).put("requestId", t.id).put("printTime", t.printTime)
						.put("waitNum", String.valueOf(QueueEndpoints.waiting(t.orgNum, t.serviceId, t.id)))), null, null);
	}

	/** preTaskScenarioListSearch: status 1 when branch orgNum takes large-cash reservations (large_cash.csv). */
	static Reply largeCash(StubRequest request, BankStubServer server) throws IOException {
		String orgNum = String.valueOf(request.param("orgNum"));
		for (String[] f : EshopEndpoints.rows(server.dataFile("large_cash.csv"))) {
			if (f[0].equals(orgNum)) {
				return Reply.xml(200, XmlReply.status("1", "").record(new XmlReply.Record().field("scenarioId", f[1])
						.field("scenarioName", f[2])).toString());
			}
		}
		return Reply.xml(200, XmlReply.status("0", "该网点暂不受理大额取现预约").toString());
	}

	/** Reservations of a branch for a date and hour ("9:00" and "09:00" are the same hour). */
	static synchronized int booked(String orgNum, String date, String time) {
		int count = 0;
		for (Booking b : bookings) {
			if (b.orgNum.equals(orgNum) && b.date.equals(date) && hour(b.time) == hour(time)) {
				count++;
			}
		}
		return count;
	}

	static int hour(String time) {
		try {
			return Integer.parseInt(time.trim().split(":")[0]);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	static Reply count(StubRequest request, BankStubServer server) throws IOException {
		String orgNum = request.param("orgNum");
		String date = request.param("date");
		String time = request.param("time");
		if (orgNum == null || date == null || time == null || hour(time) < 0) {
			return Reply.xml(200, XmlReply.status("0", "请求参数错误").toString());
		}
		boolean open = QueueEndpoints.branchExists(orgNum, server);
		return Reply.xml(200, XmlReply.status("1", open ? "该网点可预约" : "该网点暂不支持预约")
				.header("orgState", open ? "1" : "0")
				.header("bookNum", String.valueOf(booked(orgNum, date, time))).toString());
	}
}
