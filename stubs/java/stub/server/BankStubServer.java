// Stub: stand-in for the bank's NET server (mobile.shtml?action=actNNN, XML) and CC server (svt/*.shtml, JSON/text) on the JDK's HttpServer at 127.0.0.1.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * One HTTP server holding both of the bank's servers as two roots, as the developer settings name
 * them: {@link #netRoot()} (cmnetRoot, ".../NETServer/") and {@link #ccRoot()} (webRoot,
 * ".../CCServer/"). Endpoints are looked up by NET action (act038 ...) or by CC path
 * (svt/login.shtml ...), the CC root's pages without a path of their own by one page endpoint; each
 * area registers its own in {@link Endpoints}. Answers are computed from the request's parameters
 * over the data files in the data directory (stubs/server, or the system property stub.server.dir).
 */
public final class BankStubServer {

	/** Computes the answer to one request. */
	public interface Endpoint {
		Reply handle(StubRequest request, BankStubServer server) throws Exception;
	}

	public static final String NET_ROOT = "/NETServer/";
	public static final String CC_ROOT = "/CCServer/";

	private final Map<String, Endpoint> netActions = new HashMap<String, Endpoint>();
	private final Map<String, Endpoint> netPaths = new HashMap<String, Endpoint>();
	private final Map<String, Endpoint> ccPaths = new HashMap<String, Endpoint>();
	private Endpoint ccPages;
	private final File dataDir;
	private HttpServer server;

	public BankStubServer(File dataDir) {
		this.dataDir = dataDir;
		Endpoints.register(this);
	}

	/** Starts a server over the default data directory on the given port (0 = any free port). */
	public static BankStubServer start(int port) throws IOException {
		BankStubServer stub = new BankStubServer(new File(System.getProperty("stub.server.dir", "stubs/server")));
		stub.listen(port);
		return stub;
	}

	public void listen(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(NET_ROOT, exchange -> serve(exchange, true));
		server.createContext(CC_ROOT, exchange -> serve(exchange, false));
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** cmnetRoot of the developer settings: where ServerUrls.buildUrl sends mobile.shtml. */
	public String netRoot() {
		return "http://127.0.0.1:" + port() + NET_ROOT;
	}

	/** webRoot of the developer settings: where ServerUrls.resolveUrl sends svt/*.shtml. */
	public String ccRoot() {
		return "http://127.0.0.1:" + port() + CC_ROOT;
	}

	public File dataFile(String name) {
		return new File(dataDir, name);
	}

	/** NET mobile.shtml?action=NAME. */
	public void onNetAction(String action, Endpoint endpoint) {
		netActions.put(action, endpoint);
	}

	/** Other NET paths, e.g. imageTrans.shtml. */
	public void onNetPath(String path, Endpoint endpoint) {
		netPaths.put(path, endpoint);
	}

	/** CC paths relative to the CC root, e.g. svt/login.shtml. */
	public void onCcPath(String path, Endpoint endpoint) {
		ccPaths.put(path, endpoint);
	}

	/** The CC root's pages (*.jsp, *.html) that no path of their own answers: those a WebView loads. */
	public void onCcPages(Endpoint endpoint) {
		ccPages = endpoint;
	}

	private void serve(HttpExchange exchange, boolean net) throws IOException {
		Reply reply;
		try {
			StubRequest request = StubRequest.read(exchange, net ? NET_ROOT : CC_ROOT);
			Endpoint endpoint;
			if (net && "mobile.shtml".equals(request.path)) {
				endpoint = netActions.get(request.param("action"));
			} else {
				endpoint = (net ? netPaths : ccPaths).get(request.path);
				if (endpoint == null && !net && request.path.matches(".+\\.(jsp|html)")) {
					endpoint = ccPages;
				}
			}
			if (endpoint == null) {
				reply = net ? Reply.xml(404, XmlReply.status("0", "无此交易").toString())
						: Reply.json(404, "{\"STATUS\":\"0\",\"MSG\":\"无此交易\"}");
			} else {
				reply = endpoint.handle(request, this);
			}
		} catch (Exception e) {
			reply = Reply.text(500, "stub error: " + e);
		}
		byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", reply.contentType);
		for (Map.Entry<String, String> header : reply.headers.entrySet()) {
			exchange.getResponseHeaders().add(header.getKey(), header.getValue());
		}
		exchange.sendResponseHeaders(reply.status, reply.chunked ? 0 : body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** Runs the stand-in on its own: port from the first argument or stub.server.port (default 0). */
	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.server.port", "0"));
		BankStubServer stub = start(port);
		System.out.println("cmnetRoot=" + stub.netRoot());
		System.out.println("webRoot=" + stub.ccRoot());
	}
}
