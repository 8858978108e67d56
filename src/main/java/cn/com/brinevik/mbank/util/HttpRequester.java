/*
 * Hands the URL to HttpUtil.request and returns its reply unchanged; the private constructor
 * prevents instances.
 */
package cn.com.brinevik.mbank.util;

import cn.com.brinevik.mbank.http.HttpUtil;

/**
 * 带会话cookie的GET请求（网点能否预约的查询）。
 */
public final class HttpRequester {

	private HttpRequester() {
	}

	/**
	 * 返回服务端报文；请求失败或报文为空时返回null。
	 */
	public static String getResponse(String url) {
		return HttpUtil.request(url);
	}
}
