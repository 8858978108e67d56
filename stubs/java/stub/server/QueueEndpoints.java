// Stub: queue numbers at branches (act053 businesses and waiting counts, svt/BdsTransServlet.shtml ArrangingMachine takes a number, selectACCT the VIP user's accounts, act055 ticket refresh), kept in memory while the server runs.
package stub.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A ticket waits until every ticket taken before it at the same branch and business is served;
 * the stand-in serves no one by itself, so the waiting count of a business is the number of its
 * tickets. A ticket number is the business sign followed by a three-digit serial (A001).
 */
final class QueueEndpoints {
	private QueueEndpoints() {
	}

	/** One ticket taken. */
	static final class Ticket {
		String id, orgNum, serviceId, queueNum, printTime, custNum;
	}

	private static final Map<String, Ticket> tickets = new LinkedHashMap<String, Ticket>();
	private static int lastId;

	static void register(BankStubServer server) {
		server.onNetAction("act053", (request, s) -> businesses(request, s));
		server.onNetAction("act055", (request, s) -> refresh(request));
		BdsEndpoints.onAction("ArrangingMachine", (request, s) -> takeNumber(request, s));
		BdsEndpoints.onAction("selectACCT", (request, s) -> cards(request, s));
	}

	/** selectACCT: the signed-in user's accounts for a VIP business (code the account, name its holder). */
	static Reply cards(StubRequest request, BankStubServer server) throws Exception {
		String user = LoginEndpoints.sessionUser(request);
		if (user == null) {
			return Reply.xml(200, XmlReply.status("0", "会话失效!").toString());
		}
		XmlReply reply = XmlReply.status("1", "");
		org.json.JSONArray accounts = accounts(user, server);
		for (int i = 0; i < accounts.length(); i++) {
			reply.record(new XmlReply.Record().field("code", accounts.getJSONObject(i).getString("ACCT_NO"))
					.field("name", accounts.getJSONObject(i).getString("ACCT_NAME")));
		}
		return Reply.xml(200, reply.toString());
	}

	static List<String[]> services(BankStubServer server) throws IOException {
		return EshopEndpoints.rows(server.dataFile("queue_services.csv"));
	}

	/** Tickets of a branch and business taken before the ticket beforeId (all of them when null). */
	static synchronized int waiting(String orgNum, String serviceId, String beforeId) {
		int count = 0;
		for (Ticket t : tickets.values()) {
			if (t.id.equals(beforeId)) {
				break;
			}
			if (t.orgNum.equals(orgNum) && t.serviceId.equals(serviceId)) {
				count++;
			}
		}
		return count;
	}

	/** act053: the businesses of branch orgNum with their waiting counts; unknown branches fail. */
	static Reply businesses(StubRequest request, BankStubServer server) throws IOException {
		String orgNum = request.param("orgNum");
		if (orgNum == null || !branchExists(orgNum, server)) {
			return Reply.xml(200, XmlReply.status("0", "该网点暂不支持排号").toString());
		}
		XmlReply reply = XmlReply.status("1", "").header("orgState", "1").header("orgId", orgNum);
		for (String[] service : services(server)) {
			reply.record(new XmlReply.Record().field("serviceId", service[0]).field("serviceName", service[1])
					.field("waitNum", String.valueOf(waiting(orgNum, service[0], null)))
					.field("sign", service[2]).field("vip", service[3]));
		}
		return Reply.xml(200, reply.toString());
	}

	static boolean branchExists(String orgNum, BankStubServer server) throws IOException {
		for (NodeEndpoints.BankPoint p : NodeEndpoints.load(server.dataFile("nodes.csv"))) {
			if (p.id.equals(orgNum) && "0".equals(p.type)) {
				return true;
			}
		}
		return false;
	}

	/** ArrangingMachine: the JSON body names the branch (orgId) and business (serviceId). */
	static Reply takeNumber(StubRequest request, BankStubServer server) throws IOException {
		String orgNum;
		String serviceId;
		String custNum;
		try {
			JSONObject body = new JSONObject(request.body);
			orgNum = body.getString("orgId");
			serviceId = body.getString("serviceId");
			custNum = body.optString("custNum", "");
		} catch (JSONException e) {
			return Reply.xml(200, XmlReply.status("0", "请求参数错误").toString());
		}
		Ticket t = issue(orgNum, serviceId, custNum, server);
		if (t == null) {
			return Reply.xml(200, XmlReply.status("0", "请选择办理的业务").toString());
		}
		String[] service = service(serviceId, server);
		XmlReply reply = XmlReply.status("1", "排号成功").record(new XmlReply.Record().field("id", t.id)
				.field("orgId", orgNum).field("orgNum", orgNum).field("sign", service[2])
				.field("serviceStatus", "0").field("waitNum", String.valueOf(waiting(orgNum, serviceId, t.id)))
				.field("printTime", t.printTime).field("queueNum", t.queueNum).field("iserId", t.custNum));
		return Reply.xml(200, reply.toString());
	}

	static String[] service(String serviceId, BankStubServer server) throws IOException {
		for (String[] s : services(server)) {
			if (s[0].equals(serviceId)) {
				return s;
			}
		}
		return null;
	}

	/** A new ticket of business serviceId at branch orgNum; null when either is unknown. */
	static Ticket issue(String orgNum, String serviceId, String custNum, BankStubServer server) throws IOException {
		String[] service = service(serviceId, server);
		if (service == null || !branchExists(orgNum, server)) {
			return null;
		}
		Ticket t = new Ticket();
		synchronized (QueueEndpoints.class) {
			int serial = waiting(orgNum, serviceId, null) + 1;
			t.id = String.valueOf(++lastId);
			t.orgNum = orgNum;
			t.serviceId = serviceId;
			t.queueNum = service[2] + String.format("%03d", serial);
			t.printTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			t.custNum = custNum;
			tickets.put(t.id, t);
		}
		return t;
	}

	/** The accounts of a signed-in user (vip_accounts.csv) as the reservation answers list them. */
	static org.json.JSONArray accounts(String user, BankStubServer server) throws Exception {
		org.json.JSONArray list = new org.json.JSONArray();
		for (String[] f : EshopEndpoints.rows(server.dataFile("vip_accounts.csv"))) {
			if (f[0].equals(user)) {
				list.put(new JSONObject().put("ACCT_NO", f[1]).put("ACCT_OPEN_SBRCH", f[2]).put("ACCT_ALIAS", f[3])
						.put("ACCT_NAME", f[4]).put("ACCT_OPEN_BRCH", f[5]).put("ACCT_SORT", f[6]).put("ACCT_TYPE", f[7]));
			}
		}
		return list;
	}

	/**
	 * act055: the JSON body lists tickets by id ("|"-separated); one record each, in request
	 * order, with the people still ahead. An id the server does not know is reported expired
	 * (status "1").
	 */
	static Reply refresh(StubRequest request) {
		String ids;
		try {
			ids = new JSONObject(request.body).optString("id", "");
		} catch (JSONException e) {
			return Reply.xml(200, XmlReply.status("0", "请求参数错误").toString());
		}
		XmlReply reply = XmlReply.status("1", "");
		for (String id : ids.split("\\|")) {
			if (id.length() == 0) {
				continue;
			}
			Ticket t;
			synchronized (QueueEndpoints.class) {
				t = tickets.get(id);
			}
			if (t == null) {
				reply.record(new XmlReply.Record().field("id", id).field("status", "1").field("waitNum", "0"));
			} else {
				reply.record(new XmlReply.Record().field("id", id).field("orgNum", t.orgNum).field("status", "0")
						.field("waitNum", String.valueOf(waiting(t.orgNum, t.serviceId, t.id)))
						.field("printTime", t.printTime).field("iserId", t.custNum).field("tellerNum", ""));
			}
		}
		return Reply.xml(200, reply.toString());
	}
}
