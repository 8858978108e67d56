/*
 * Both parsers take raw reply text and never throw. Callers read the queue count as a string and
 * the submit result as a two-slot array.
 */
package cn.com.brinevik.mbank.http.parser;

import cn.com.brinevik.mbank.bean.XmlParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网点预约的应答：排队人数(OrderCount，与canOrgReserve同一XML报文)和预约提交(OrderAcct，JSON报文
 * {"ResponseCode":..,"respData":{"code":..,"message":..}})。
 */
public final class ResponseParser {

	private ResponseParser() {
	}

	/**
	 * 排队人数；报文中没有时为空串。
	 */
	public static String parseBookNum(String message) {
		// Index 3 of the parseReserveResult array holds the queue count.
		return XmlParser.parseReserveResult(message)[3];
	}

	/**
	 * {返回码, 返回信息}；会话超时时返回码为"YYPH"，解析失败时两项都是空串。
	 */
	public static String[] parseSubmitResult(String message) {
		// Both slots start empty, so a null message also returns two empty strings.
		String[] result = { "", "" };
		if (message == null) {
			return result;
		}
		try {
			JSONObject response = new JSONObject(message);
			String responseCode = response.getString("ResponseCode");
			// For the timeout code both slots get the code itself, and respData is not read.
			if (responseCode.equals("YYPH")) {
				result[0] = responseCode;
				result[1] = responseCode;
			} else {
				JSONObject respData = response.getJSONObject("respData");
				result[0] = respData.getString("code");
				result[1] = respData.getString("message");
			}
		} catch (JSONException e) {
			// Both slots are reset because a failure at the message read would leave result[0]
			// already set.
			result[0] = "";
			result[1] = "";
		}
		return result;
	}
}
