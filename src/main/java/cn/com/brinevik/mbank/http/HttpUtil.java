/*
 * Callers check a single null for both a failed request and a blank reply.
 */
package cn.com.brinevik.mbank.http;

import cn.com.brinevik.mbank.net.MBankXmlFetcher;

/**
 * 带会话cookie的GET请求（预约排号的查询与提交）。
 */
public final class HttpUtil {

	private HttpUtil() {
	}

	/**
	 * 返回服务端报文；请求失败或报文为空时返回null。
	 */
	public static String request(String url) {
		String text = MBankXmlFetcher.httpGetText(url);
		// Whitespace-only text also counts as empty, but non-blank text comes back untrimmed.
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return text;
	}
}
