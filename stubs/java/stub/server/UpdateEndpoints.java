// Stub: app update and analytics on the stand-in (NET act201 start-up notice, CC download/*.apk package files, CC ums/uploadLog and ums/getOnlineConfiguration of the analytics SDK).
package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The package file of a version is a zip built on request (a version entry and a filler of
 * packageSize bytes from ums.properties); the analytics endpoints keep each upload's content for
 * the caller to read with {@link #uploads(BankStubServer)} and answer the SDK's form
 * {"flag":1,"msg":...}, with the online configuration read from ums.properties.
 */
public final class UpdateEndpoints {
	private static final Map<BankStubServer, List<String>> UPLOADS = new WeakHashMap<BankStubServer, List<String>>();

	private UpdateEndpoints() {
	}

	static void register(BankStubServer server) {
		server.onNetAction("act201", (request, s) -> startupNotice(s));
		Properties versions;
		try {
			versions = properties(server.dataFile("version.properties"));
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		for (String key : versions.stringPropertyNames()) {
			String url = versions.getProperty(key);
			if (key.endsWith(".updateUrl") && url.startsWith("@ccRoot@")) {
				final String path = url.substring("@ccRoot@".length());
				server.onCcPath(path, (request, s) -> packageFile(s, path));
			}
		}
		server.onCcPath("ums/uploadLog", (request, s) -> upload(request, s));
		server.onCcPath("ums/getOnlineConfiguration", (request, s) -> onlineConfiguration(s));
	}

	/** What the analytics endpoint received from this server, oldest first (content of each post). */
	public static List<String> uploads(BankStubServer server) {
		synchronized (UPLOADS) {
			List<String> list = UPLOADS.get(server);
			return list == null ? Collections.<String>emptyList() : new ArrayList<String>(list);
		}
	}

	static Properties properties(File file) throws IOException {
		Properties data = new Properties();
		if (file.isFile()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				data.load(in);
			}
		}
		return data;
	}

	/** The newest notice of kind "startup" in notices.csv; status 1 without a record when there is none. */
	static Reply startupNotice(BankStubServer server) throws IOException {
		String[] newest = null;
		for (String[] row : FinanceEndpoints.rows(server.dataFile("notices.csv"), 10)) {
			if (row[0].equals("startup") && (newest == null || row[3].compareTo(newest[3]) > 0)) {
				newest = row;
			}
		}
		XmlReply reply = XmlReply.status("1", "");
		if (newest != null) {
			reply.record(FinanceEndpoints.record(newest, server));
		}
		return Reply.xml(200, reply.toString());
	}

	static Reply packageFile(BankStubServer server, String path) throws IOException {
		int size = FinanceEndpoints.number(properties(server.dataFile("ums.properties")).getProperty("packageSize", ""), 65536);
		String name = path.substring(path.lastIndexOf('/') + 1);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry("assets/version.txt"));
			zip.write(name.getBytes("UTF-8"));
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry("assets/filler.bin"));
			byte[] filler = new byte[size];
			new Random(name.hashCode()).nextBytes(filler);
			zip.write(filler);
			zip.closeEntry();
		}
		return new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
	}

	/** The SDK posts "content=" + JSON without URL encoding, so the body is read as it is. */
	static Reply upload(StubRequest request, BankStubServer server) {
		String content = request.body.startsWith("content=") ? request.body.substring("content=".length()) : request.body;
		if (content.trim().length() == 0) {
			return Reply.json(400, "{\"flag\":0,\"msg\":\"empty\"}");
		}
		synchronized (UPLOADS) {
			List<String> list = UPLOADS.get(server);
			if (list == null) {
				list = new ArrayList<String>();
				UPLOADS.put(server, list);
			}
			list.add(content);
		}
		return Reply.json(200, "{\"flag\":1,\"msg\":\"ok\"}");
	}

	static Reply onlineConfiguration(BankStubServer server) throws IOException {
		Properties data = properties(server.dataFile("ums.properties"));
		String msg = "{\"reportpolicy\":" + FinanceEndpoints.number(data.getProperty("reportpolicy", ""), 1)
				+ ",\"postinterval\":" + FinanceEndpoints.number(data.getProperty("postinterval", ""), 60000)
				+ ",\"maxlogsize\":" + FinanceEndpoints.number(data.getProperty("maxlogsize", ""), 1048576) + "}";
		return Reply.json(200, "{\"flag\":1,\"msg\":" + msg + "}");
	}
}
