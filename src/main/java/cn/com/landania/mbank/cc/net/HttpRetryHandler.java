package cn.com.landania.mbank.cc.net;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Decides whether HttpClient re-sends a request after an IOException. Timeouts, unknown hosts,
 * refused connections and SSL failures end the request; a dropped response gets one more attempt,
 * as does any other failure of a request that carries no body.
 */
final class HttpRetryHandler implements HttpRequestRetryHandler {
    
    @Override
    public final boolean retryRequest(IOException exception, int executionCount,
            HttpContext context) {
        // executionCount starts at 1, so at most one retry is allowed, for two attempts in total.
        if (executionCount >= 2) {
            // 如果超过最大重试次数，那么就不要重试了
            return false;
        }
        if (exception instanceof NoHttpResponseException) {
            // 如果服务器丢掉了连接，那么就重试
            return true;
        }
        if (exception instanceof InterruptedIOException) {
            // 超时
            return false;
        }
        if (exception instanceof UnknownHostException) {
            // 目标服务器不可达
            return false;
        }
        if (exception instanceof ConnectException) {
            // 连接被拒绝
            return false;
        }
        if (exception instanceof SSLException) {
            // SSL handshake exception
            return false;
        }
        HttpRequest request = (HttpRequest) context
                .getAttribute(ExecutionContext.HTTP_REQUEST);
        boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
        if (idempotent) {
            // 如果请求被认为是幂等的，那么就重试
            return true;
        }
        return false;
    }
    
}
