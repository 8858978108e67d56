// Stub: QR code and receipt-check services of the stand-in (payee code delete, payment code void, receipt verification images act205/act206, scanner help act301).
package stub.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * Payee codes (payee_codes.csv) belong to a signed-in customer (the telephone signed in under the JSESSIONID cookie)
 * and are deleted once; payment codes (payment_codes.csv) are voided once by their MD5 and only by the customer who
 * made them. Receipts to verify (receipt_checks.csv) are found by their QR code (act205) or by the customer code and
 * the trade date (act206, within two years before today); the answer is the receipt's image, an unknown receipt gets
 * the reason as XML.
 */
final class TwoCodeEndpoints {
	private TwoCodeEndpoints() {
	}

	static void register(BankStubServer server) {
		final Set<String> deletedPayees = Collections.synchronizedSet(new HashSet<String>());
		final Set<String> voided = Collections.synchronizedSet(new HashSet<String>());
		server.onCcPath("svt/CmbcCorpdeletemsg.shtml", (request, s) -> deletePayee(request, s, deletedPayees));
		server.onCcPath("svt/CmbcZuoFei.shtml", (request, s) -> voidCode(request, s, voided));
		server.onNetAction("act205", (request, s) -> receipt(s, request.param("qrCode"), null));
		server.onNetAction("act206", (request, s) -> receipt(s, request.param("custCode"), request.param("saTxDt")));
		server.onNetAction("act301", (request, s) -> help(s));
	}

	private static Reply status(String status, String message) throws Exception {
		return Reply.json(200, new JSONObject().put("STATUS", status).put("MSG", message).toString());
	}

	static Reply deletePayee(StubRequest request, BankStubServer server, Set<String> deleted) throws Exception {
		String owner = LoginEndpoints.sessionUser(request);
		JSONObject body = new JSONObject(request.body.length() == 0 ? "{}" : request.body);
		String flag = body.optString("flag", request.param("flag"));
		if (owner == null) {
			return status("0", "会话已超时，请重新登录");
		}
		if (!"2".equals(flag)) {
			return status("0", "交易标志错误");
		}
		for (String[] f : EshopEndpoints.rows(server.dataFile("payee_codes.csv"))) {
			if (f[0].equals(owner) && deleted.add(owner)) {
				return status("1", "删除二维码收款账户" + f[2] + "成功");
			}
		}
		return status("0", "您尚未设置二维码收款账户");
	}

	static Reply voidCode(StubRequest request, BankStubServer server, Set<String> voided) throws Exception {
		String owner = LoginEndpoints.sessionUser(request);
		String md5 = request.param("MD5");
		for (String[] f : EshopEndpoints.rows(server.dataFile("payment_codes.csv"))) {
			if (f[0].equals(md5)) {
				if (owner == null || !owner.equals(f[1])) {
					return status("0", "非本人生成的二维码");
				}
				if (!voided.add(md5)) {
					return status("0", "二维码已作废");
				}
				return status("1", "作废二维码成功");
			}
		}
		return status("0", "无此二维码");
	}

	/** The receipt's image; code alone (QR) or customer code and trade date yyyyMMdd. */
	static Reply receipt(BankStubServer server, String code, String date) throws Exception {
		if (date != null) {
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
			Calendar earliest = Calendar.getInstance();
			earliest.add(Calendar.YEAR, -2);
			if (date.compareTo(day.format(earliest.getTime())) <= 0 || date.compareTo(day.format(new java.util.Date())) > 0) {
				return unknown("交易日期须在两年之内");
			}
		}
		for (String[] f : EshopEndpoints.rows(server.dataFile("receipt_checks.csv"))) {
			boolean found = date == null ? f[0].equals(code) : f[1].equals(code) && f[2].equals(date);
			if (found) {
				return new Reply(200, "image/png", ReceiptEndpoints.png(f[3]));
			}
		}
		return unknown("非有效的回单验证信息，请核对后重新输入");
	}

	/** Sent without a length, as the bank's error pages are: the app then reads the message. */
	private static Reply unknown(String message) {
		Reply reply = Reply.xml(200, XmlReply.status("0", message).toString());
		reply.chunked = true;
		return reply;
	}

	static Reply help(BankStubServer server) throws Exception {
		XmlReply reply = XmlReply.status("1", "");
		for (String[] f : EshopEndpoints.rows(server.dataFile("scanner_help.csv"))) {
			reply.record(new XmlReply.Record().field("title", f[0]).field("content", f[1]));
		}
		return Reply.xml(200, reply.toString());
	}
}
