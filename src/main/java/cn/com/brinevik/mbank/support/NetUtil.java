/*
 * Static network helpers for the banking client: two POST methods, a shared Apache HttpClient, raw
 * URL connections and a connectivity check. Both POST methods join MbCookie name/value pairs into
 * one cookie header, send the request through a throwaway DefaultHttpClient, read the reply as
 * UTF-8 text and return an empty string on any failure. getHttpClient builds one shared client
 * through createHttpClient on first use and keeps it in the static client field. checkNetworkState
 * reads the active Android network and records the APN kind in ConfigConstants. It then treats a
 * successful version-check fetch as proof of connectivity, copies the update details into the
 * UserSession singleton and sets ConfigConstants.networkConnected, which markNetworkConnected can
 * also force to true.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.AppConfigHandler;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.BusinessInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class NetUtil {
	/**
	 * Shared client created on the first getHttpClient call and reused afterwards; it is public
	 * and static, and the two POST helpers here do not use it.
	 */
	public static HttpClient client;
	private static String logTag = "cn.com.brinevik.mbank.util.NetUtil";

	/**
	 * Sends formparams as a UTF-8 url-encoded body with the given cookies and returns the response
	 * body, or an empty string if any step throws. Only masked placeholders are logged for the
	 * form and cookie values.
	 */
	public static String postFormWithCookies(String requestUrl,
			List<NameValuePair> formparams, List<MbCookie> cookies) {
		AppLog.debug(logTag, "sendFormRequest.requestUrl:" + requestUrl);
		AppLog.debug(logTag, "sendFormRequest.formparams:" + (formparams != null && formparams.size() > 0 ? "******" : ""));
		StringBuffer cookieSb = new StringBuffer();
		StringBuffer result = new StringBuffer();
		if (cookies != null && cookies.size() > 0) {
			for (MbCookie cookie : cookies) {
				cookieSb.append(cookie.getName()).append("=").append(cookie.getValue())
						.append("; ");
			}
		}
		// Removes the trailing "; " left by the loop, e.g. cookies a=1 and b=2 give "a=1; b=2; "
		// and become "a=1; b=2"; with no cookies the buffer stays empty and the cookie header is
		// still set, to an empty string.
		if (cookieSb.length() >= 2) {
			cookieSb.setLength(cookieSb.length() - 2);
		}
		// cookie 值不写入日志
		AppLog.debug(logTag, "向httpclient中设置cookiestr:" + (cookieSb.length() > 0 ? "******" : ""));
		// A new client per call, so no connections carry over between requests; its connection
		// manager is shut down in the finally block whether the request succeeds or fails.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(requestUrl);
			httpPost.setHeader("cookie", cookieSb.toString());
			httpPost.setHeader("Connection", "keep-alive");
			httpPost.addHeader("contentType", "text/html; charset=UTF-8");
			UrlEncodedFormEntity encodeFormEntity = new UrlEncodedFormEntity(
					formparams, "UTF-8");
			httpPost.setEntity(encodeFormEntity);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity httpEntity = response.getEntity();
			InputStreamReader auth = new InputStreamReader(
					httpEntity.getContent(), "UTF-8");
			int length = 0;
			char[] temp = new char[1024];
			// Reads the whole body in 1024-char chunks until read returns -1 at end of stream.
			while ((length = auth.read(temp)) != -1) {
				result.append(new String(temp, 0, length));
			}
			AppLog.debug(logTag, "网票网更新订单状态：" + result.toString());
			return result.toString();
		} catch (Exception e) {
			AppLog.logException(logTag, e);
		} finally {
			try {
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				AppLog.logException(logTag, e);
			}
		}
		// Reached only after an exception, since the success path returns from inside the try.
		return "";
	}

	/**
	 * 参数：String requestUrl, HttpEntity entity, List<MbCookie> cookies
	 * 返回值结果：post的请求返回结果，以string的形式返回，失败时返回空串
	 * */
	public static String postEntityWithCookies(String requestUrl,
			HttpEntity entity, List<MbCookie> cookies) {
		// Same flow as postFormWithCookies, except the caller supplies the body entity as is, so
		// its content type and encoding come from the caller.
		AppLog.debug(logTag, "sendFormRequest.requestUrl:" + requestUrl);
		StringBuffer cookieSb = new StringBuffer();
		StringBuffer result = new StringBuffer();
		if (cookies != null && cookies.size() > 0) {
			for (MbCookie cookie : cookies) {
				cookieSb.append(cookie.getName()).append("=")
						.append(cookie.getValue()).append("; ");
			}
		}
		if (cookieSb.length() >= 2) {
			cookieSb.setLength(cookieSb.length() - 2);
		}
		// cookie 值不写入日志
		AppLog.debug(logTag, "向httpclient中设置cookiestr:" + (cookieSb.length() > 0 ? "******" : ""));
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(requestUrl);
			httpPost.setHeader("cookie", cookieSb.toString());
			httpPost.setHeader("Connection", "keep-alive");
			httpPost.addHeader("contentType", "text/html; charset=UTF-8");
			httpPost.setEntity(entity);
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity httpEntity = response.getEntity();
			InputStreamReader auth = new InputStreamReader(
					httpEntity.getContent(), "UTF-8");
			int length = 0;
			char[] temp = new char[1024];
			while ((length = auth.read(temp)) != -1) {
				result.append(new String(temp, 0, length));
			}
			AppLog.debug(logTag, "：" + result.toString());
			return result.toString();
		} catch (Exception e) {
			AppLog.logException(logTag, e);
		} finally {
			try {
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				AppLog.logException(logTag, e);
			}
		}

		return "";
	}

	/**
	 * Opens but does not connect a connection with a form content type; the caller picks the
	 * method, writes any body and connects. A malformed URL throws MalformedURLException, which is
	 * an IOException.
	 */
	public static URLConnection openUrlConnection(String urlString)
			throws IOException {
		URL url = new URL(urlString);
		URLConnection connection = url.openConnection();
		connection
				.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded;charset=UTF-8");
		return connection;
	}

	/**
	 * Creates the shared client on first call and sets a 30000 ms connect timeout and a 32000 ms
	 * socket read timeout on its params; later calls return the same object.
	 */
	public static HttpClient getHttpClient() {
		AppLog.debug(logTag, "获得-一个httpClient.");
		if (client == null) {
			AppLog.debug(logTag, "httpClient 已被初始化...");
			client = createHttpClient();
			HttpParams params = client.getParams();
			HttpConnectionParams.setConnectionTimeout(params, 1000 * 30);
			HttpConnectionParams.setSoTimeout(params, 1000 * 32);
		}
		return client;
	}

	/**
	 * Returns true only when an active network exists and the version check returns settings. The
	 * result is also stored in ConfigConstants.networkConnected, which is true on success.
	 */
	public static boolean checkNetworkState(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is the first
		// of the paths that report no connection.
		NetworkInfo net = connManager.getActiveNetworkInfo();
		if (net == null) {
			ConfigConstants.networkConnected = false;
			AppLog.info("setNetInfo", "------------网络链接失败!-------");

		} else {
			// When a network exists but is not available, no check runs and networkConnected
			// is set to false.
			if (net.isAvailable()) {
				AppLog.info("getExtraInfo", "网络额外信息:" + net.getExtraInfo());
				AppLog.info("getState", "网络状态:" + net.getState());
				String type = "";
				NetworkInfo info = net;
				if (info != null) {
					type = info.getTypeName();
					AppLog.info(logTag, "网络类型:" + type);
					if (type == null) {
						type = "";
					} else {
						type = type.toLowerCase();
						// APN names are compared case-insensitively. Each wap APN sets networkType
						// and wapProxyHost, wifi sets only networkType, and any other type leaves
						// both as they were.
						if (type.equals("mobile")
								&& info.getExtraInfo() != null
								&& (info.getExtraInfo().toLowerCase())
										.equals("cmwap")) {
							// 中国移动，接入点为cmwap
							ConfigConstants.networkType = "CMWAP";
							ConfigConstants.wapProxyHost = "10.0.0.172";
						} else if (type.equals("mobile")
								&& info.getExtraInfo() != null
								&& (info.getExtraInfo().toLowerCase())
										.equals("uniwap")) {
							// 中国联通，接入点为uniwap
							ConfigConstants.networkType = "UNIWAP";
							ConfigConstants.wapProxyHost = "10.0.0.172";
						} else if (type.equals("mobile")
								&& info.getExtraInfo() != null
								&& (info.getExtraInfo().toLowerCase())
										.equals("ctwap")) {
							// 中国电信，接入点为ctwap
							ConfigConstants.networkType = "CTWAP";
							ConfigConstants.wapProxyHost = "10.0.0.200";
						} else if (type.equals("wifi")) {
							ConfigConstants.networkType = "WIFI";
						}
						// type therefore reports whatever networkType last held, which may come
						// from an earlier call.
						type = ConfigConstants.networkType;
					}
				}
				AppLog.info(logTag, "网络类型:" + type);
				// 版本检查，成功即视为网络连接正常
				try {
					// Fills the @Version and @mobileMac placeholders of the VersionCheck URL with
					// the app version name and the device id.
					String url = ServerUrls.buildUrl("VersionCheck");
					url = url.replace("@Version", AndroidUtil.getAppVersionName(context));
					url = url.replace("@mobileMac", AndroidUtil.getDeviceId(context));
					AppLog.debug("MainActivity:---", "Version url:" + url);

					// The fetched result is cast to BusinessInfo and also stays in
					// ConfigConstants.updateInfo for other code to read.
					MBankXmlFetcher fetcher = new MBankXmlFetcher(url,
							new AppConfigHandler());
					ConfigConstants.updateInfo = (BusinessInfo) fetcher
							.fetchPlainXml();
					
					if (ConfigConstants.updateInfo == null) {
						AppLog.error(logTag, "链接网络异常appVersionCheckResultBean is null.");
						ConfigConstants.networkConnected = false;
						return false;
					} else {
						ConfigConstants.networkConnected = true;
						AppLog.info(logTag, "网络连接正常。。。");
						// Status, message and update URL are always overwritten; the fields after
						// them change only when the server sends a non-empty value, so earlier
						// values otherwise remain.
						UserSession session = UserSession.getInstance();
						session.setUpdateStatus(ConfigConstants.updateInfo.getUpdateStatus());
						String updateMessage = ConfigConstants.updateInfo.getMessage();
						if (TextUtils.isEmpty(updateMessage)) {
							// 服务端未返回时使用默认文本
							updateMessage = context.getResources().getString(2131362042);
						}
						session.setUpdateMessage(updateMessage);
						session.setUpdateUrl(ConfigConstants.updateInfo.getUpdateUrl());
						if (!TextUtils.isEmpty(ConfigConstants.updateInfo.getOtherMessage())) {
							session.setUpdateOtherMessage(ConfigConstants.updateInfo
									.getOtherMessage());
						}
						if (!TextUtils.isEmpty(ConfigConstants.updateInfo.getPackageName())) {
							session.setRedirectUrl(ConfigConstants.updateInfo
									.getPackageName());
						}
						if (!TextUtils.isEmpty(ConfigConstants.updateInfo
								.getAppKey())) {
							session.setUpdateAppKey(ConfigConstants.updateInfo
									.getAppKey());
						}
						if (!TextUtils.isEmpty(ConfigConstants.updateInfo.getAddUrl())) {
							session.updateAddUrl = ConfigConstants.updateInfo.getAddUrl();
						}
						if (!TextUtils.isEmpty(ConfigConstants.updateInfo.getAddUrlMd5())) {
							session.updateAddUrlMd5 = ConfigConstants.updateInfo.getAddUrlMd5();
						}
						// updateAddFlag holds the addFlag as the text "true" or "false".
						if (ConfigConstants.updateInfo.isAddFlag()) {
							session.updateAddFlag = "true";
						} else {
							session.updateAddFlag = "false";
						}
					}
				} catch (Exception e) {
					// Any exception from URL building, fetching or copying lands here; if it comes
					// after networkConnected was set true, the flag goes back to false. A fetch
					// that throws leaves updateInfo holding its previous value.
					AppLog.debug(logTag, "链接网络异常", e);
					ConfigConstants.networkConnected = false;
					return false;
				}
			} else {
				ConfigConstants.networkConnected = false;
			}
		}
		return ConfigConstants.networkConnected;
	}

	/**
	 * Returns an unconnected POST connection with input and output enabled and a form content
	 * type. The cast needs an https URL; any other scheme throws ClassCastException.
	 */
	public static HttpsURLConnection openHttpsConnection(String urlString)
			throws IOException {
		HttpsURLConnection conn = null;
		URL url = new URL(urlString);
		conn = (HttpsURLConnection) url.openConnection();
		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded;charset=UTF-8");
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		return conn;
	}

	/**
	 * Sets the connected flag without any network or server check and always returns true.
	 */
	public static boolean markNetworkConnected() {
		ConfigConstants.networkConnected = true;
		return true;
	}

	/**
	 * Builds an HTTP/1.1 client with a UTF-8 content charset over a thread-safe connection
	 * manager, so one instance can serve several threads. http uses port 80 and https uses
	 * ConfigConstants.serverPort with the default SSL socket factory. The local client shadows the
	 * static field, so the result reaches that field only through getHttpClient.
	 */
	private static HttpClient createHttpClient() {
		DefaultHttpClient client = null;
		try {
			SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", factory,
					ConfigConstants.serverPort));
			ClientConnectionManager conman = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			client = new DefaultHttpClient(conman, params);
		} catch (Exception e) {
			AppLog.error(logTag, "链接服务器失败.");
			e.printStackTrace();
			// If setup throws, falls back to a DefaultHttpClient with default settings.
			client = new DefaultHttpClient();
		}
		return client;
	}
}
