/*
 * Receives a server request's result code, message and parsed JSON response.
 */
package cn.com.brinevik.mbank.callback;

import org.json.JSONObject;

/**
 * @类功能说明:请求服务器回调接口
 */
public interface ResponseCallback {

	public void onResult(int rpCode, String msg, JSONObject response);
}
