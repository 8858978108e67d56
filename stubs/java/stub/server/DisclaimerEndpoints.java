// Stub: NET business-disclaimer actions (act501 "changed since time?", act502 the texts), computed over disclaimers.csv.
package stub.server;

import java.io.IOException;
import java.util.List;

/**
 * act501 answers status "1" when some disclaimer changed after the day in time (yyyyMMdd), "0"
 * when none did, and "2" when time is missing or not a date. act502 lists every disclaimer with
 * the latest change day as updateTime.
 */
final class DisclaimerEndpoints {
	private DisclaimerEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act501", (request, s) -> changedSince(request, s));
		server.onNetAction("act502", (request, s) -> texts(s));
	}

	static Reply changedSince(StubRequest request, BankStubServer server) throws IOException {
		String time = request.param("time");
		if (time == null || !time.trim().matches("\\d{8}")) {
			return Reply.xml(200, XmlReply.status("2", "时间格式错误").toString());
		}
		boolean changed = false;
		for (String[] f : EshopEndpoints.rows(server.dataFile("disclaimers.csv"))) {
			if (f[1].compareTo(time.trim()) > 0) {
				changed = true;
			}
		}
		return Reply.xml(200, XmlReply.status(changed ? "1" : "0", "").toString());
	}

	static Reply texts(BankStubServer server) throws IOException {
		List<String[]> rows = EshopEndpoints.rows(server.dataFile("disclaimers.csv"));
		String latest = "";
		for (String[] f : rows) {
			if (f[1].compareTo(latest) > 0) {
				latest = f[1];
			}
		}
		XmlReply reply = XmlReply.status("1", "").header("updateTime", latest);
		for (String[] f : rows) {
			reply.record(new XmlReply.Record().field("busiId", f[0]).field("busiText", f[2]));
		}
		return Reply.xml(200, reply.toString());
	}
}
