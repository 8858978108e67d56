/*
 * Sends form-encoded POST requests to the reporting server and wraps the outcome in a ResponseMsg.
 * Each post builds a fresh Apache HttpClient with connect and read timeouts and picks its socket
 * setup from the constants. With no certificate name, it uses the default client and may register
 * a custom factory for the target URL's scheme and port. Otherwise it registers only https, using
 * a factory loaded from a bundled certificate resource and a port read from URL_BASE. The
 * connection manager is shut down at the end of every call, so no connection is reused.
 */
package com.ixvivik.tmd.tools;

import android.util.Log;

import com.ixvivik.tmd.common.UmsConstants;
import com.ixvivik.tmd.objects.ResponseMsg;

import java.net.URL;
import java.net.URLDecoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {
	/**
	 * Parsed from the first URL passed to post and then kept. Later calls with another host or
	 * port still register the factory for the first URL's scheme and port.
	 */
	private static URL serverUrl = null;
	public static int REQUEST_TIMEOUT = 5 * 1000;// 设置请求超时5秒钟
	public static int SO_TIMEOUT = 3 * 1000; // 设置等待数据超时时间3秒钟

	/**
	 * Set after the first initSSL call, so later posts skip setting the system properties. It only
	 * takes effect while SDK_SSL is on.
	 */
	private static boolean hasInitSSL = false;

	/**
	 * A value below zero means the port is not yet computed; getPort fills it on the first
	 * certificate-based post.
	 */
	private static int serverPort = -1;

	private static void initSSL() {
		CommonUtil.debug("InitSSL start", "start it:" + UmsConstants.SDK_POS_NAME);
		System.setProperty("javax.net.ssl.keyStoreProvider", UmsConstants.SDK_POS_NAME);
		System.setProperty("javax.net.ssl.certAlias", UmsConstants.SDK_CSR_ALIAS);
		CommonUtil.debug("InitSSL End", "end it:" + UmsConstants.SDK_CSR_ALIAS);
	}

	public static ResponseMsg post(String url, String data) {
		if (hasInitSSL == false && UmsConstants.SDK_SSL == true) {
			initSSL();
			hasInitSSL = true;
		}
		CommonUtil.debug("NetworkUtil\u9286\u4ffbost\u9286\u5001rl", url);
		ResponseMsg msg = new ResponseMsg();
		HttpParams httpParameter = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameter, REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParameter, SO_TIMEOUT);
		HttpClient client;
		if (UmsConstants.SDK_HTTPS_CERT.equals("none") || UmsConstants.SDK_HTTPS_CERT.isEmpty()) {
			client = new DefaultHttpClient(httpParameter);
			if (!UmsConstants.SDK_HTTPS_DN.equals("none")) {
				try {
					SSLSocketFactory mysf = new CposSSLSocketFactory();
					if (serverUrl == null) {
						serverUrl = new URL(url);
					}
					client.getConnectionManager().getSchemeRegistry().register(new Scheme(serverUrl.getProtocol(), mysf, serverUrl.getPort()));
				} catch (Exception ex2) {
					CommonUtil.debug("SDK_HTTPS_DN", ex2.toString());
				}
			}
		} else {
			if (serverPort < 0) {
				serverPort = getPort();
			}
			CommonUtil.debug("InitSSL port", "port is:" + serverPort);
			SchemeRegistry schReg = new SchemeRegistry();
			String innerPath = String.format("%s/%s", "/com/ixvivik/tmd", UmsConstants.SDK_HTTPS_CERT);
			try {
				// If building the Scheme throws IllegalArgumentException, post returns at once
				// with a failure whose message is a JSON object with an "err" field.
				schReg.register(new Scheme("https", SSLCustomSocketFactory.getSocketFactory(innerPath), serverPort));
			} catch (IllegalArgumentException ex) {
				msg.setSuccess(false);
				msg.setMsg("{\"err\":" + JSONObject.quote(ex.toString()) + "}");
				return msg;
			}
			ClientConnectionManager connMgr = new ThreadSafeClientConnManager(httpParameter, schReg);
			client = new DefaultHttpClient(connMgr, httpParameter);

		}

		HttpPost post = new HttpPost(url);
		try {
			// The payload is sent verbatim after "content=" as the UTF-8 form body, with no
			// further encoding.
			StringEntity se = new StringEntity("content=" + data, HTTP.UTF_8);
			CommonUtil.debug("NetworkUtil\u9286\u4ffbost\u9286\u4ffbostdata", "content=" + data);
			se.setContentType("application/x-www-form-urlencoded");
			post.setEntity(se);
			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			CommonUtil.debug("NetworkUtil\u9286\u4ffbost\u9286\u4ffftatus", status + "");
			String returnXML = EntityUtils.toString(response.getEntity());
			// The reply body is URL-decoded. A 200 status counts as success, and any other status
			// is a failure that carries the decoded body.
			returnXML = URLDecoder.decode(returnXML, "UTF-8");
			switch (status) {
			case HttpStatus.SC_OK:
				msg.setSuccess(true);
				msg.setMsg(returnXML);
				break;
			default:
				Log.e("error", status + returnXML);
				msg.setSuccess(false);
				msg.setMsg(returnXML);
				break;
			}
		} catch (Exception e) {
			// Any network or I/O error becomes a failure whose message is {"err": "<exception
			// text>"}.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("err", e.toString());
				String returnXML = jsonObject.toString();
				msg.setSuccess(false);
				msg.setMsg(returnXML);
			} catch (JSONException e1) {
				CommonUtil.debug("exception", e1.toString());
			}
		}
		client.getConnectionManager().shutdown();
		CommonUtil.debug("NetworkUtil\u9286\u4ffbost\u9286\u4ffdesult", msg.getMsg());
		return msg;
	}

	private static int getPort() {
		String sURL = UmsConstants.URL_BASE.toLowerCase();
		CommonUtil.debug("url", sURL);
		int iPort = -1;
		int iPos = sURL.indexOf(":");
		iPos = sURL.indexOf(":", iPos + 1);
		if (iPos > 0) {
			int iPosEnd = sURL.indexOf("/", iPos + 1);
			if (iPosEnd > 0) {
				iPort = Integer.parseInt(sURL.substring(iPos + 1, iPosEnd));
			} else {
				iPort = Integer.parseInt(sURL.substring(iPos + 1));
			}
		} else {
			if (sURL.startsWith("https")) {
				iPort = 443;
			} else {
				iPort = 80;
			}
		}
		return iPort;
	}
}
