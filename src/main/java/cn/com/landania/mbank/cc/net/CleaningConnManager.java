/*
 * Thread-safe HttpClient connection manager that, before handing out each connection, makes sure
 * the shared IdleConnectionReaper thread is running, so pooled connections left idle are closed in
 * the background.
 */
package cn.com.landania.mbank.cc.net;

import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

final class CleaningConnManager extends ThreadSafeClientConnManager {

	public CleaningConnManager(HttpParams params, SchemeRegistry schreg) {
		super(params, schreg);
	}

	@Override
	public final ClientConnectionRequest requestConnection(HttpRoute route, Object state) {
		// Checking on every request, rather than once in the constructor, starts a new reaper
		// after an earlier one has exited on an empty pool.
		IdleConnectionReaper.ensureStarted(this);
		return super.requestConnection(route, state);
	}

}
