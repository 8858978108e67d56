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
		// The direct bank's pages (electiaccout), asked of AppConfig.backupServerHost in the developer build, and the card services' pages
		server.onCcPath("outer/index.html", (request, s) -> new Reply(200, "text/html;charset=UTF-8",
				"<html><body><h3>直销银行</h3><p>Page=" + request.param("Page") + "</p><p>ChannelId="
						+ request.param("ChannelId") + "</p></body></html>"));
	}
}
