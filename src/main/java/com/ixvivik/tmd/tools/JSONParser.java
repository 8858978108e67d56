/*
 * Turns a server reply holding "flag" and "msg" into a ResponseMsg. A flag that parses to an
 * integer above zero means success, so "1" succeeds and "0" or "-1" fails. Any parse error is only
 * logged and leaves the message in its default state.
 */
package com.ixvivik.tmd.tools;

import com.ixvivik.tmd.objects.ResponseMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {


	public static ResponseMsg parse(String str) {
		ResponseMsg msg = new ResponseMsg();

		try {
			JSONObject jb = new JSONObject(str);

			String flag = jb.getString("flag");
			
			if (Integer.parseInt(flag) > 0) {
				msg.setSuccess(true);
			} else {
				msg.setSuccess(false);
			}
			msg.setMsg(jb.getString("msg"));
		} catch (JSONException e) {
			CommonUtil.debug("JSONParser", e.toString());
		} catch (NumberFormatException e) {
			CommonUtil.debug("JSONParser", e.toString());
		} catch (Exception e) {
			CommonUtil.debug("JSONParser", e.toString());
		}
		return msg;
	}
}
