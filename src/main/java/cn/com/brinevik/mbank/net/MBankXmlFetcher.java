/*
 * Fetches server text over HTTP and turns XML replies into result objects through a ResultHandler.
 * fetchXml and fetchPlainXml store the reply in the xml field and then call parseXml. parseXml
 * runs a SAX parse with the handler and returns its getResult. The second constructor sets xml
 * directly, so parseXml can be called on its own. The static helpers either go through NetUtil's
 * shared client with the session cookies kept under ConfigConstants.serverName, or open a plain
 * URLConnection that sends no cookies.
 */
package cn.com.brinevik.mbank.net;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;

/**
 * 访问NET/CC服务端：取文本、提交请求，并用结果处理器把XML报文解析成结果对象。
 * 所有取文本的方法失败时返回空串，从不返回null。
 */
public final class MBankXmlFetcher {
	private static String logTag = "MBankXmlFetcher";

	private String url;
	private String xml;
	/**
	 * The first constructor leaves xml unset until a fetch fills it, and the second leaves url
	 * null.
	 */
	private ResultHandler handler;

	public MBankXmlFetcher(String url, ResultHandler handler) {
		this.url = url;
		this.handler = handler;
	}

	public MBankXmlFetcher(ResultHandler handler, String xml) {
		this.handler = handler;
		this.xml = xml;
	}

	/**
	 * 通过共享的HttpClient（带会话cookie）取报文并解析；取不到或解析失败返回null。
	 */
	public final Object fetchXml() {
		xml = httpGetText(url);
		return parseXml();
	}

	/**
	 * 不带cookie直接连接取报文并解析；取不到或解析失败返回null。
	 */
	public final Object fetchPlainXml() {
		xml = httpGetPlainText(url);
		return parseXml();
	}

	/**
	 * 用构造时给的处理器解析报文，得到处理器的结果对象。
	 */
	public final Object parseXml() {
		// Null, empty or blank text gives null without calling the parser.
		if (xml == null || xml.trim().length() == 0) {
			return null;
		}
		try {
			// The text is trimmed so that whitespace before the XML declaration does not make the
			// parser reject the document. Any parse or handler exception is logged with the full
			// text and turned into null.
			SAXParserFactory.newInstance().newSAXParser()
					.parse(new InputSource(new StringReader(xml.trim())), handler);
			return handler.getResult();
		} catch (Exception e) {
			AppLog.error(logTag, "解析报文失败:" + xml, e);
			return null;
		}
	}

	/**
	 * GET请求，带上登录后保存的会话cookie。
	 */
	public static String httpGetText(String url) {
		AppLog.debug(logTag, "httpGetText url:" + url);
		HttpGet get = new HttpGet(url);
		setSessionCookie(get);
		return execute(get);
	}

	/**
	 * GET请求，不带cookie，用普通连接读取。
	 */
	public static String httpGetPlainText(String url) {
		AppLog.debug(logTag, "httpGetPlainText url:" + url);
		InputStream in = null;
		try {
			URLConnection connection = NetUtil.openUrlConnection(url);
			// Timeouts are 30 000 ms to connect and 32 000 ms to read. Only HTTP connections get
			// the status check, so other schemes read their stream directly.
			connection.setConnectTimeout(1000 * 30);
			connection.setReadTimeout(1000 * 32);
			if (connection instanceof HttpURLConnection
					&& ((HttpURLConnection) connection).getResponseCode() != 200) {
				AppLog.error(logTag, "httpGetPlainText status:"
						+ ((HttpURLConnection) connection).getResponseCode());
				return "";
			}
			in = connection.getInputStream();
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			// The whole body is buffered and decoded as UTF-8, whatever charset the server
			// declares.
			return out.toString("UTF-8");
		} catch (Exception e) {
			AppLog.error(logTag, "httpGetPlainText error:" + url, e);
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					AppLog.error(logTag, e.getMessage());
				}
			}
		}
	}

	/**
	 * 不带请求体的POST请求，带会话cookie。
	 */
	public static String httpPost(String url) {
		AppLog.debug(logTag, "httpPost url:" + url);
		HttpPost post = new HttpPost(url);
		setSessionCookie(post);
		return execute(post);
	}

	/**
	 * 以表单参数repKey提交营销活动的上报键值，返回服务端给出的地址。
	 */
	public static String httpPost4RepKey(String url, String key) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// A null key is sent as an empty repKey value instead of being left out.
		params.add(new BasicNameValuePair("repKey", key == null ? "" : key));
		return NetUtil.postFormWithCookies(url, params, sessionCookies()).trim();
	}

	/**
	 * 以JSON串为请求体，带会话cookie提交。
	 */
	public static String httpPostWithCookies(String url, String params) {
		try {
			StringEntity entity = new StringEntity(params, "UTF-8");
			entity.setContentType("application/json;charset=UTF-8");
			return NetUtil.postEntityWithCookies(url, entity, sessionCookies()).trim();
		} catch (Exception e) {
			AppLog.error(logTag, "httpPostWithCookies error:" + url, e);
			return "";
		}
	}

	/**
	 * 提交交易码，请求体为 {"TransId": transId}。
	 */
	public static String postTransId(String url, String transId) {
		JSONObject json = new JSONObject();
		try {
			// org.json drops a key whose value is null, so a null transId gives the body {}. A
			// failed put is logged, and whatever was built so far is still posted.
			json.put("TransId", transId);
		} catch (JSONException e) {
			AppLog.error(logTag, e.getMessage());
		}
		return httpPostWithCookies(url, json.toString());
	}

	/**
	 * 提交交易码和标志，请求体为 {"TransId": transId, "flag": flag}。
	 */
	public static String postWithFlag(String url, String transId, String flag) {
		JSONObject json = new JSONObject();
		try {
			json.put("TransId", transId);
			json.put("flag", flag);
		} catch (JSONException e) {
			AppLog.error(logTag, e.getMessage());
		}
		return httpPostWithCookies(url, json.toString());
	}

	/**
	 * 取公告详情报文。报文带落款(inscribleName)和日期(inscribleDate)时返回 {报文, 落款, 日期}，
	 * 否则只返回 {报文}；取不到时返回null。
	 */
	public static String[] fetchNoticeText(String url) {
		String text = httpGetText(url);
		if (text.length() == 0) {
			return null;
		}
		// The three-element form needs both tags at the root; if either lookup gives null, only
		// the text comes back.
		String name = XmlParser.getRootText(text, "inscribleName");
		String date = XmlParser.getRootText(text, "inscribleDate");
		if (name != null && date != null) {
			return new String[] { text, name, date };
		}
		return new String[] { text };
	}

	private static List<MbCookie> sessionCookies() {
		// Cookies are kept per server name in the session map; the result is null when the map has
		// no entry for that name.
		return (List<MbCookie>) UserSession.getCookies().get(ConfigConstants.serverName);
	}

	private static void setSessionCookie(HttpRequestBase request) {
		List<MbCookie> cookies = sessionCookies();
		// No cookie header is set when the list is null or empty.
		if (cookies != null && cookies.size() > 0) {
			StringBuffer sb = new StringBuffer();
			for (MbCookie cookie : cookies) {
				sb.append(cookie.getName()).append("=").append(cookie.getValue()).append("; ");
			}
			// Removes the trailing "; ", so cookies A=1 and B=2 give the header value A=1; B=2.
			sb.setLength(sb.length() - 2);
			request.setHeader("cookie", sb.toString());
		}
	}

	/**
	 * 经NetUtil的共享客户端执行请求；非200或出错返回空串。
	 */
	private static String execute(HttpRequestBase request) {
		try {
			HttpResponse response = NetUtil.getHttpClient().execute(request);
			int code = response.getStatusLine().getStatusCode();
			// The body is read before the status check, so the entity is consumed even for non-200
			// replies, which then give an empty string.
			String body = response.getEntity() == null ? ""
					: EntityUtils.toString(response.getEntity(), "UTF-8");
			if (code != 200) {
				AppLog.error(logTag, "status " + code + ":" + request.getURI());
				return "";
			}
			return body;
		} catch (Exception e) {
			AppLog.error(logTag, "request error:" + request.getURI(), e);
			// abort cancels the request on the shared client after a failure.
			request.abort();
			return "";
		}
	}
}
