// Stub: NET rate, fund, notice, promotion and fee-schedule actions (act0481/0482/049/051/0483/0484, act0092/009, act0072/007, act0042/004, act102, act1011/1013/1014), computed over the data files in stubs/server.
package stub.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Lists are paged from 1 (pageSize default 8); a page past the end has no records. Unknown codes
 * and ids answer status 0.
 */
final class FinanceEndpoints {
	private FinanceEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act0481", (request, s) -> currencies(s));
		server.onNetAction("act0482", (request, s) -> depositRates(request, s));
		server.onNetAction("act049", (request, s) -> loanRates(request, s));
		server.onNetAction("act051", (request, s) -> funds(request, s));
		server.onNetAction("act0483", (request, s) -> needRateUpdate(request, s));
		server.onNetAction("act0484", (request, s) -> newRates(s));
		server.onNetAction("act0092", (request, s) -> notices(request, s, "announcement"));
		server.onNetAction("act009", (request, s) -> notices(request, s, "announcement"));
		server.onNetAction("act0072", (request, s) -> notices(request, s, "award"));
		server.onNetAction("act007", (request, s) -> notices(request, s, "award"));
		server.onNetAction("act0042", (request, s) -> notices(request, s, "newproduct"));
		server.onNetAction("act004", (request, s) -> notices(request, s, "newproduct"));
		server.onNetAction("act102", (request, s) -> notices(request, s, "ccactivity"));
		server.onNetPath("activityImage.shtml", (request, s) -> activityImage(request, s));
		server.onNetAction("act1011", (request, s) -> charges(s, "1", null));
		server.onNetAction("act1013", (request, s) -> charges(s, "2", request.param("pricL1Id")));
		server.onNetAction("act1014", (request, s) -> charges(s, "3", request.param("pricL2Id")));
	}

	/** The data lines of a csv file (comments and blank lines skipped), split into at most n fields. */
	static List<String[]> rows(File file, int n) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				if (line.trim().length() == 0 || line.startsWith("#")) {
					continue;
				}
				rows.add(line.split(",", n));
			}
		}
		return rows;
	}

	static int number(String value, int fallback) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	static Reply fail(String message) {
		return Reply.xml(200, XmlReply.status("0", message).toString());
	}

	/** Page pageNo of the records, with pageNo, pageSize, total and pages in the header. */
	static Reply page(StubRequest request, List<XmlReply.Record> records) {
		int pageSize = number(request.param("pageSize"), 8);
		if (pageSize < 1) {
			pageSize = 8;
		}
		int pageNo = Math.max(1, number(request.param("pageNo"), 1));
		int total = records.size();
		XmlReply reply = XmlReply.status("1", "").header("pageNo", String.valueOf(pageNo))
				.header("pageSize", String.valueOf(pageSize)).header("total", String.valueOf(total))
				.header("pages", String.valueOf((total + pageSize - 1) / pageSize));
		for (int i = (pageNo - 1) * pageSize; i < Math.min(total, pageNo * pageSize); i++) {
			reply.record(records.get(i));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act0481: every currency of the deposit-rate table, in table order. */
	static Reply currencies(BankStubServer server) throws IOException {
		Map<String, String[]> currencies = new LinkedHashMap<String, String[]>();
		for (String[] row : rows(server.dataFile("deposit_rates.csv"), 5)) {
			if (!currencies.containsKey(row[0])) {
				currencies.put(row[0], row);
			}
		}
		XmlReply reply = XmlReply.status("1", "");
		for (String[] row : currencies.values()) {
			reply.record(new XmlReply.Record().field("code", row[0]).field("name", row[1]).field("description", row[2]));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act0482: the terms and rates of ccyCode. */
	static Reply depositRates(StubRequest request, BankStubServer server) throws IOException {
		String code = request.param("ccyCode");
		List<XmlReply.Record> records = new ArrayList<XmlReply.Record>();
		for (String[] row : rows(server.dataFile("deposit_rates.csv"), 5)) {
			if (row[0].equals(code)) {
				records.add(new XmlReply.Record().field("name", row[3]).field("rate", row[4]));
			}
		}
		if (records.isEmpty()) {
			return fail("无此币种");
		}
		// An empty pageSize asks for the whole table.
		if (request.param("pageSize") == null || request.param("pageSize").trim().length() == 0) {
			XmlReply reply = XmlReply.status("1", "").header("total", String.valueOf(records.size()));
			for (XmlReply.Record record : records) {
				reply.record(record);
			}
			return Reply.xml(200, reply.toString());
		}
		return page(request, records);
	}

	/** act049: the loan-rate table with its effective date. */
	static Reply loanRates(StubRequest request, BankStubServer server) throws IOException {
		String effectiveDate = "";
		List<XmlReply.Record> records = new ArrayList<XmlReply.Record>();
		for (String[] row : rows(server.dataFile("loan_rates.csv"), 2)) {
			if ("effectiveDate".equals(row[0])) {
				effectiveDate = row[1];
			} else {
				records.add(new XmlReply.Record().field("name", row[0]).field("rate", row[1]));
			}
		}
		XmlReply reply = XmlReply.status("1", "").header("effectiveDate", effectiveDate)
				.header("total", String.valueOf(records.size()));
		int pageSize = Math.max(1, number(request.param("pageSize"), records.size()));
		int pageNo = Math.max(1, number(request.param("pageNo"), 1));
		for (int i = (pageNo - 1) * pageSize; i < Math.min(records.size(), pageNo * pageSize); i++) {
			reply.record(records.get(i));
		}
		return Reply.xml(200, reply.toString());
	}

	/** act051: funds whose code starts with fundCode and whose name contains fundName (blank = any). */
	static Reply funds(StubRequest request, BankStubServer server) throws IOException {
		String code = request.param("fundCode") == null ? "" : request.param("fundCode").trim().toUpperCase();
		String name = request.param("fundName") == null ? "" : request.param("fundName").trim();
		if (code.length() == 0 && name.length() == 0) {
			return fail("基金代码和基金名称至少选填一项");
		}
		List<XmlReply.Record> records = new ArrayList<XmlReply.Record>();
		for (String[] row : rows(server.dataFile("funds.csv"), 4)) {
			if (row[0].toUpperCase().startsWith(code) && row[1].contains(name)) {
				records.add(new XmlReply.Record().field("fundCode", row[0]).field("fundName", row[1])
						.field("netDate", row[2]).field("netValue", row[3]));
			}
		}
		return page(request, records);
	}

	static Properties rateUpdate(BankStubServer server) throws IOException {
		Properties properties = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(server.dataFile("rates_update.properties")), "UTF-8")) {
			properties.load(in);
		}
		return properties;
	}

	/** act0483: 1 when the asked date (yyyyMMdd) is on or after the date the current rates took effect. */
	static Reply needRateUpdate(StubRequest request, BankStubServer server) throws IOException {
		String time = request.param("time");
		if (time == null || !time.trim().matches("\\d{8}")) {
			return fail("日期格式错误");
		}
		boolean inEffect = time.trim().compareTo(rateUpdate(server).getProperty("effectiveDate")) >= 0;
		return Reply.xml(200, XmlReply.status(inEffect ? "1" : "0", "").toString());
	}

	/** act0484: the current rates, one record per key. */
	static Reply newRates(BankStubServer server) throws IOException {
		Properties properties = rateUpdate(server);
		List<String> keys = new ArrayList<String>(properties.stringPropertyNames());
		keys.remove("effectiveDate");
		Collections.sort(keys);
		XmlReply reply = XmlReply.status("1", "");
		for (String key : keys) {
			reply.record(new XmlReply.Record().field("code", key).field("rate", properties.getProperty(key)));
		}
		return Reply.xml(200, reply.toString());
	}

	/**
	 * Notices of one kind, newest first: with infoId the one notice with its content (and its
	 * inscription in the header when it has one), otherwise a page of the list.
	 */
	static Reply notices(StubRequest request, BankStubServer server, String kind) throws IOException {
		List<String[]> notices = new ArrayList<String[]>();
		for (String[] row : rows(server.dataFile("notices.csv"), 10)) {
			if (row[0].equals(kind)) {
				notices.add(row);
			}
		}
		Collections.sort(notices, new Comparator<String[]>() {
			public int compare(String[] a, String[] b) {
				return b[3].compareTo(a[3]);
			}
		});
		String infoId = request.param("infoId");
		if (infoId != null) {
			for (String[] row : notices) {
				if (row[1].equals(infoId)) {
					XmlReply reply = XmlReply.status("1", "").header("total", "1");
					if (row[7].length() > 0) {
						reply.header("inscribleName", row[7]).header("inscribleDate", row[8]);
					}
					return Reply.xml(200, reply.record(record(row, server)).toString());
				}
			}
			return fail("无此信息");
		}
		List<XmlReply.Record> records = new ArrayList<XmlReply.Record>();
		for (String[] row : notices) {
			records.add(record(row, server));
		}
		return page(request, records);
	}

	/** imgUrl: the data file gives the picture's colour; the record gives the address of activityImage.shtml for it. */
	static XmlReply.Record record(String[] row, BankStubServer server) {
		String imgUrl = row[6].length() == 0 ? "" : server.netRoot() + "activityImage.shtml?infoId=" + row[1];
		return new XmlReply.Record().field("infoId", row[1]).field("title", row[2]).field("date", row[3])
				.field("startDate", row[4]).field("endDate", row[5]).field("imgUrl", imgUrl).field("content", row[9]);
	}

	/** The picture of a promotion: a plain PNG in the colour its data line gives. */
	static Reply activityImage(StubRequest request, BankStubServer server) throws IOException {
		for (String[] row : rows(server.dataFile("notices.csv"), 10)) {
			if (row[1].equals(request.param("infoId")) && row[6].length() > 0) {
				return new Reply(200, "image/png", StartupEndpoints.image(row[6], 480, 240));
			}
		}
		return Reply.xml(404, XmlReply.status("0", "无此图片").toString());
	}

	/** Fee schedule: the entries of a level under parent (any parent for level 1). */
	static Reply charges(BankStubServer server, String level, String parent) throws IOException {
		XmlReply reply = XmlReply.status("1", "");
		int count = 0;
		for (String[] row : rows(server.dataFile("charges.csv"), 5)) {
			if (row[0].equals(level) && (parent == null || row[2].equals(parent))) {
				reply.record(new XmlReply.Record().field("id", row[1]).field("name", row[3]).field("content", row[4]));
				count++;
			}
		}
		if (count == 0) {
			return fail("查询不到数据");
		}
		return Reply.xml(200, reply.header("total", String.valueOf(count)).toString());
	}
}
