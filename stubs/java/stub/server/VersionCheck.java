// Stub: NET act038 version check, computed from the request's version and appId over version.properties.
package stub.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Status as the client reads it (VersionUpdater): 1 up to date, 2 optional update, 3 forced update
 * (below the minimum version); 4 and 5 instead of 2 and 3 when the data names a successor client to
 * move to. A request without version or with an unknown appId gets status 0 and the error message.
 */
final class VersionCheck implements BankStubServer.Endpoint {

	@Override
	public Reply handle(StubRequest request, BankStubServer server) throws IOException {
		Properties data = new Properties();
		File file = server.dataFile("version.properties");
		try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			data.load(in);
		}
		String version = request.param("version");
		String appId = request.param("appId");
		String latest = appId == null ? null : data.getProperty(appId + ".latest");
		if (version == null || version.length() == 0 || latest == null) {
			return Reply.xml(200, XmlReply.status("0", data.getProperty("message.invalid")).toString());
		}
		String p = appId + ".";
		boolean successor = data.getProperty(p + "successor.package", "").length() > 0;
		String status;
		String message;
		if (compare(version, latest) >= 0) {
			status = "1";
			message = "";
		} else if (compare(version, data.getProperty(p + "minimum", "0")) < 0) {
			status = successor ? "5" : "3";
			message = data.getProperty(p + "message.forced", "");
		} else {
			status = successor ? "4" : "2";
			message = data.getProperty(p + "message.optional", "");
		}
		XmlReply.Record record = new XmlReply.Record();
		if (!"1".equals(status)) {
			record.field("updateUrl", data.getProperty(p + "updateUrl", "").replace("@ccRoot@", server.ccRoot()));
			if (successor) {
				record.field("upatePageName", data.getProperty(p + "successor.package"))
						.field("appKey", data.getProperty(p + "successor.appKey", ""))
						.field("updateMSG_OTHER", data.getProperty(p + "successor.message", ""));
			}
		}
		record.field("addUrl", data.getProperty(p + "addUrl", "").replace("@ccRoot@", server.ccRoot()))
				.field("addUrlMd5", data.getProperty(p + "addUrlMd5", ""))
				.field("addFlag", data.getProperty(p + "addFlag", "false"));
		return Reply.xml(200, XmlReply.status(status, message).record(record).toString());
	}

	/** Compares dotted versions number by number: "3.10" is newer than "3.7". */
	static int compare(String a, String b) {
		String[] x = a.trim().split("\\.");
		String[] y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int u = i < x.length ? number(x[i]) : 0;
			int v = i < y.length ? number(y[i]) : 0;
			if (u != v) {
				return u < v ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.replaceAll("[^0-9]", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
