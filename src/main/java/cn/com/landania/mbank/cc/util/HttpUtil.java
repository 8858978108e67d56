/*
 * Posts an optional text body together with the session cookies stored for
 * ConfigConstants.serverName, and returns the response body as a string. A non-200 status or any
 * exception is logged and yields null, so a caller must treat null as a failed request.
 */
package cn.com.landania.mbank.cc.util;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public final class HttpUtil {

	public static String httpPost(String url, String xml, String encoding) {
		StringBuffer cookiesString = null;
		HttpPost request = null;
		HttpResponse response = null;
		HttpClient httpClient = null;
		String returnStr = null;
		try {
			// The default encoding applies only to the body entity; the contentType header below
			// always names UTF-8.
			if (null == encoding) {
				encoding = "UTF-8";
			}
			httpClient = NetUtil.getHttpClient();//获取httpClient
			request = new HttpPost(url);//新建Post请求
			cookiesString = new StringBuffer();
			List<MbCookie> cookies = (List<MbCookie>) UserSession.getInstance().getCookies().get(ConfigConstants.serverName);//获取cookie
			if (cookies != null && cookies.size() > 0) {
				for(MbCookie c : cookies){
					cookiesString.append(c.getName()).append("=").append(c.getValue()).append("; ");
				}
			}
			// Example: cookies a=1 and b=2 build "a=1; b=2; ", and cutting two characters leaves
			// "a=1; b=2"; with no cookies an empty cookie header is sent.
			if (cookiesString.length() >= 2) {
				cookiesString.setLength(cookiesString.length() - 2);//去除末尾的分号
			}
			// A null or empty xml sends the POST with no body.
			if (xml != null && !"".equals(xml)) {
				StringEntity entity = new StringEntity(xml, encoding);// 设置APOST请求的Entity
				request.setEntity(entity);// 放入请求中
			}
			request.setHeader("cookie", cookiesString.toString());// 设置请求头中的cookie
			request.setHeader("Connection", "keep-alive");
			request.addHeader("contentType", "text/html; charset=UTF-8");
			response = httpClient.execute(request);// 执行请求
			int code = response.getStatusLine().getStatusCode();
			// Only status 200 reads the body; any other code is logged and returnStr stays null.
			if (code == 200) {
				returnStr = EntityUtils.toString(response.getEntity());// 返回请求数据
			} else {// ERROR
				AppLog.d("HttpUtil", code + "");
			}
		} catch (Exception e) {
			AppLog.logError("HttpUtil", "httpPost error", e);
		} finally {//关闭请求
			// Cleanup runs only if a response arrived; closing its entity stream releases the
			// connection, whatever the status.
			if (response != null) {
				try {
					// If the response has no entity, getEntity() is null, and the resulting
					// exception is caught and logged here.
					response.getEntity().getContent().close();
					// 关闭过期的连接
					httpClient.getConnectionManager().closeExpiredConnections();
				} catch (Exception e) {
					AppLog.logError("HttpUtil", e.getMessage(), e);
				}
			}
		}
		return returnStr;
	}
}
