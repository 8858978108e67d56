// Stub: the CC servlet svt/BdsTransServlet.shtml, which serves several transactions told apart by its action parameter.
package stub.server;

import java.util.HashMap;
import java.util.Map;

final class BdsEndpoints {
	private BdsEndpoints() {
	}

	private static final Map<String, BankStubServer.Endpoint> actions = new HashMap<String, BankStubServer.Endpoint>();

	static void onAction(String action, BankStubServer.Endpoint endpoint) {
		actions.put(action, endpoint);
	}

	static void register(BankStubServer server) {
		server.onCcPath("svt/BdsTransServlet.shtml", (request, s) -> {
			BankStubServer.Endpoint endpoint = actions.get(request.param("action"));
			if (endpoint == null) {
				return Reply.json(404, "{\"STATUS\":\"0\",\"MSG\":\"无此交易\"}");
			}
			return endpoint.handle(request, s);
		});
	}
}
