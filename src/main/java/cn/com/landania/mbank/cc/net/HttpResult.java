/*
 * Mutable holder that HttpHelper.execute fills with status code, message and raw response before
 * its callers copy them out.
 */
package cn.com.landania.mbank.cc.net;

import org.apache.http.HttpResponse;

final class HttpResult {
    public int statusCode = 0; 
    public String errorMessage = null;
    public HttpResponse response = null;
}
