/*
 * Per-route limit that allows up to 6 pooled connections to every route, whatever its host or
 * scheme.
 */
package cn.com.landania.mbank.cc.net;

import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;

final class MaxConnectionsPerRoute implements ConnPerRoute {
    
    @Override
    public final int getMaxForRoute(HttpRoute route) {
        return 6;
    }
    
}
