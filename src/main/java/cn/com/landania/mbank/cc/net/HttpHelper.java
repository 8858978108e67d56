/*
 * Executes Apache HttpClient requests and folds every outcome into a response object with a
 * numeric status, where 0 means success. execute checks connectivity, runs the request on the
 * shared client from NetUtil, and maps each HTTP status other than 200/206 and each exception type
 * to a code. requestForString then reads the body into a String, while requestForStream hands the
 * open entity stream to the caller. Nonzero codes get user-facing text from NetErrorMessages, and
 * a failure while reading the body overwrites the status that execute set.
 */
package cn.com.landania.mbank.cc.net;

import cn.com.brinevik.mbank.support.NetUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.landania.mbank.cc.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * 网络通信类
 * 
 */
public final class HttpHelper {
    /**
     * Status and message are copied from execute first, so the body is read only when execute left
     * the code at 0. A read failure replaces them with 100007 (IOException) or 100012
     * (IllegalStateException, e.g. content already consumed).
     */
    public static StringHttpResponse requestForString(Context context, HttpRequestBase request) {
        StringHttpResponse ret = new StringHttpResponse();
        
        HttpResult res = execute(context, request);
        
        ret.setStatusCode(res.statusCode);
        ret.setErrorMessage(res.errorMessage);
        
        try {
            if (ret.isSuccess()) {
                HttpEntity he = res.response.getEntity();

                // Lines are read in the platform default charset and their terminators are
                // normalised: the result starts with a newline and every line ends with one, so
                // the body "a\r\nb" becomes "\na\nb\n".
                StringBuffer sb = new StringBuffer("\n");
                InputStream is = null;
                is = he.getContent();
                BufferedReader br = null;

                br = new BufferedReader(new InputStreamReader(is));
                String retLine = null;
                
                while (null != (retLine = br.readLine())) {
                    sb.append(retLine).append("\n");
                }
                ret.setContent(sb.toString());
            }
        }
        catch (IOException e) {
            ret.setStatusCode(100007);
            ret.setErrorMessage(NetErrorMessages.getMessage(context, 100007));

            AppLog.log("NetClient", e.getMessage(), e);
        }
        catch (IllegalStateException e) {
            ret.setStatusCode(100012);
            ret.setErrorMessage(NetErrorMessages.getMessage(context, 100012));
            AppLog.log("NetClient", e.getMessage(), e);
        }
        
        return ret;
    }
    
    /**
     * The returned stream is still attached to the HTTP connection, and the caller reads it.
     * contentLength comes from the entity, which reports a negative value when the length is
     * unknown.
     */
    public static StreamHttpResponse requestForStream(Context context, HttpRequestBase request) {
        StreamHttpResponse ret = new StreamHttpResponse();
        
        HttpResult res = execute(context, request);
        
        ret.setStatusCode(res.statusCode);
        ret.setErrorMessage(res.errorMessage);
        
        try {
            if (ret.isSuccess()) {
                HttpEntity he = res.response.getEntity();
                ret.setContent(he.getContent());
                ret.setContentLength(he.getContentLength());
            }
        }
        catch (IOException e) {
            ret.setStatusCode(100007);
            ret.setErrorMessage(NetErrorMessages.getMessage(context, 100007));

            AppLog.log("NetClient", e.getMessage(), e);
        }
        catch (IllegalStateException e) {
            ret.setStatusCode(100012);
            ret.setErrorMessage(NetErrorMessages.getMessage(context, 100012));
            AppLog.log("NetClient", e.getMessage(), e);
        }
        
        return ret;
    }

    /**
     * 通用HTTP请求操作函数
     * 
     * @param context
     *            上下文信息
     * @param request
     *            HTTP请求
     * @return 返回响应信息
     */
    private static HttpResult execute(Context context, HttpRequestBase request) {
        HttpResult ret = new HttpResult();
        
        // Connectivity is assumed when context is null or no active network info is returned. The
        // request is skipped with 100010 only when a network is reported and marked unavailable.
        boolean connExist = true;
        if (null != context) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo net = cm.getActiveNetworkInfo();
            if (null != net) {
                connExist = net.isAvailable();
            }
        }
        if (connExist) {
            try {
                ret.response = NetUtil.getHttpClient().execute(request);

                if (null == ret.response) {
                    ret.statusCode = 100008;
                }

                StatusLine sl = ret.response.getStatusLine();
                int statusCode = sl.getStatusCode();
                // 200 and 206 (partial content) both count as success and leave statusCode at 0.
                if (HttpStatus.SC_OK == statusCode
                        || 206 == statusCode) {
                    // 请求成功
                }
                else {
                    // Any other HTTP status, such as 404 or 500, becomes the result code. The body
                    // is consumed so that HttpClient can release the connection back to its pool.
                    ret.statusCode = statusCode;
                    HttpEntity entity = ret.response.getEntity();
                    if (null != entity) {
                        try {
                            entity.consumeContent();
                        }
                        catch (IOException e) {
                            AppLog.log("NetClient", e.getMessage(), e);
                        }
                    }
                }
            }
            catch (NullPointerException e) {
                ret.statusCode = 100002;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (SocketTimeoutException e) {
                ret.statusCode = 100003;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (ClientProtocolException e) {
                ret.statusCode = 100004;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (SocketException e) {
                ret.statusCode = 100005;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (IllegalStateException e) {
                ret.statusCode = 100012;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (SSLPeerUnverifiedException e) {
                ret.statusCode = 100015;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (SSLException e) {
                ret.statusCode = 100006;
                AppLog.log("NetClient", e.getMessage(), e);
            }
            catch (IOException e) {
                ret.statusCode = 100007;
                AppLog.log("NetClient", e.getMessage(), e);
            }
        }
        else {
            ret.statusCode = 100010;
        }
        
        // Only failures get a message; a successful result keeps errorMessage null.
        if (0 != ret.statusCode) {
            ret.errorMessage = NetErrorMessages.getMessage(context, ret.statusCode);
        }
        
        return ret;
    }
}
