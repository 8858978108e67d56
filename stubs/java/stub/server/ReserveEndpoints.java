// Stub: branch visit reservations on svt/BdsTransServlet.shtml (action OrderCount: cmbc.QueryOrgBookOp), kept in memory while the server runs.
package stub.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * OrderCount answers whether the branch orgNum takes reservations (orgState 1 for a branch of
 * nodes.csv, 0 otherwise) and how many are booked for its date and hour (bookNum).
 */
final class ReserveEndpoints {
	private ReserveEndpoints() {
	}

	/** One reservation made. */
	static final class Booking {
		String id, orgNum, date, time, custNum;
	}

	static final List<Booking> bookings = new ArrayList<Booking>();

	static void register(BankStubServer server) {
		BdsEndpoints.onAction("OrderCount", (request, s) -> count(request, s));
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
