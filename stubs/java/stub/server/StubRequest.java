// Stub: one request to the stand-in bank server (path below its root, query and form parameters, body).
package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Built by read from one exchange: the path loses the root prefix, the body is read whole as
 * UTF-8, and query then form-encoded body pairs fill params, a later duplicate name replacing the
 * earlier.
 */
public final class StubRequest {
	public final String method;
	/** Path below the server's root, e.g. "mobile.shtml" or "svt/login.shtml". */
	public final String path;
	public final Map<String, String> params = new LinkedHashMap<String, String>();
	public final String body;
	public final Map<String, List<String>> headers;

	private StubRequest(String method, String path, String body, Map<String, List<String>> headers) {
		this.method = method;
		this.path = path;
		this.body = body;
		this.headers = headers;
	}

	static StubRequest read(HttpExchange exchange, String root) throws IOException {
		String rawPath = exchange.getRequestURI().getRawPath();
		String path = rawPath.length() > root.length() ? rawPath.substring(root.length()) : "";
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		String body = out.toString("UTF-8");
		StubRequest request = new StubRequest(exchange.getRequestMethod(), path, body,
				exchange.getRequestHeaders());
		request.addParams(exchange.getRequestURI().getRawQuery());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			request.addParams(body);
		}
		return request;
	}

	private void addParams(String raw) throws IOException {
		if (raw == null || raw.length() == 0) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			params.put(name, value);
		}
	}

	/** The parameter's value, or null when the request does not carry it. */
	public String param(String name) {
		return params.get(name);
	}
}
