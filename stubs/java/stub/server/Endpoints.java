// Stub: the stand-in bank server's endpoint table (NET action or CC path -> endpoint); each area adds its own lines.
package stub.server;

final class Endpoints {
	private Endpoints() {
	}

	static void register(BankStubServer server) {
		// NET server, mobile.shtml?action=...
		server.onNetAction("act038", new VersionCheck());
		// Branches and ATMs (cc/activity/node)
		NodeEndpoints.register(server);
		// Queue numbers (cc/activity/node) and the CC servlet svt/BdsTransServlet.shtml they share with reservations
		QueueEndpoints.register(server);
		ReserveEndpoints.register(server);
		BdsEndpoints.register(server);
		// Rates, funds, notices, promotions, fee schedule (cc/activity finance, financialassistant, notice, charge, creditcard)
		FinanceEndpoints.register(server);
		// Preferential merchants and life benefits (cc/activity eshop, mobile)
		EshopEndpoints.register(server);
		// Business disclaimers (train ticket, shop pages)
		DisclaimerEndpoints.register(server);
		// Sign-in: cipher key, login, device binding, captcha, points (cc/activity LoginController)
		LoginEndpoints.register(server);
		// Start-up notice, update package files, analytics uploads (cc/update, cc/download, com.ixvivik.tmd)
		UpdateEndpoints.register(server);
		// Start-up: holiday splash, menus, cities, HuiLife flag, home banners, push switch, safety notice (cc root, update, home)
		StartupEndpoints.register(server);
		// Electronic receipt images for a signed-in session (cc/huidan)
		ReceiptEndpoints.register(server);
		// QR codes: payee code delete, payment code void, receipt verification, scanner help (cc/twodimentioncode, electicorder)
		TwoCodeEndpoints.register(server);
		// The bank's pages on the CC root (the direct bank's outer/index.html, asked of AppConfig.backupServerHost in
		// the developer build, the card services', the menus' and screens' *.jsp pages)
		server.onCcPages((request, s) -> page(request));
		// The order and payment servlets the pages' bridges load into a WebView (GET, or POST with the query as the body)
		for (String pay : new String[] {"ShoppingPayOP", "ShoppingPayHY", "ShoppingPayXP", "ShoppingPayKP", "ShoppingPaySP",
				"CmbcDispatcherForPay", "IntegralPay", "CmbcBusUrlDeal"}) {
			server.onCcPath("svt/" + pay + ".shtml", (request, s) -> page(request));
		}
	}

	/** A plain page that names the page asked for and the parameters it was asked with. */
	static Reply page(StubRequest request) {
		StringBuilder html = new StringBuilder("<html><body><h3>").append(request.path).append("</h3>");
		for (java.util.Map.Entry<String, String> param : request.params.entrySet()) {
			html.append("<p>").append(param.getKey()).append('=').append(param.getValue()).append("</p>");
		}
		return new Reply(200, "text/html;charset=UTF-8", html.append("</body></html>").toString());
	}
}
