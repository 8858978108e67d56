/*
 * Posts a JSON request body on the handler's looper and reports the outcome through
 * ResponseCallback. handleMessage maps msg.what 0 or 1 to a URL key that ServerUrls resolves, and
 * sends the body as a UTF-8 POST entity. On HTTP 200 it either decrypts an AES-encrypted payload
 * with LoginController.yqKey or reads ResponseCode to choose a result code. Network and parse
 * failures map to codes 2 to 5. resultCode and responseJson are fields, so a value from an earlier
 * message stays if a later message doesn't overwrite it.
 */
package cn.com.brinevik.mbank.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.brinevik.mbank.callback.ResponseCallback;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.crypto.AesUtil;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * @类功能说明:请求移动客户端服务器
 */

 public final class HttpCommHandler extends Handler{
	//请求服务器json报文信息
	private String requestBody;
	//请求结果回调
	private ResponseCallback callback;
	//封装http请求对象
	private HttpClient httpClient;
	//返回状态码
	private int resultCode;
	//日志标记
	private String logTag = "ClientCommRunnable";
	//返回结果集
	private JSONObject responseJson ;
	
	public HttpCommHandler(String requestBody, ResponseCallback callback, HttpClient httpClient, Looper looper) {
		super(looper);
		this.requestBody = requestBody;
		this.callback = callback;
		this.httpClient = httpClient;
	}

	@Override
	public final void handleMessage(Message msg) {
		//服务器返回信息
		String rpMessage = "";
		HttpResponse httpResponse = null;
		StringEntity se = null;
		String serverUrl = "";
		switch (msg.what) {
		//发送绑定请求
		case 0:
			serverUrl = "DEVICE_BIND_URL";
			break;
		//发送登录请求
		case 1:
			serverUrl = "LOGIN_URL";
			break;
		default:
			// Any other what value reports code 7 with a null response and returns before any
			// request is made.
			callback.onResult(7, "", null);
			AppLog.log(logTag, "系统登录返回的信息:msg: 登录或绑定的url为空," + "rpCoder:" + resultCode);
			return;
		}

		HttpPost method = null;
		try {
			AppLog.trace(logTag, rpMessage + serverUrl);
			// The key name is replaced by the actual URL from ServerUrls before the POST is built.
			serverUrl = ServerUrls.resolveUrl(serverUrl);
			AppLog.log(logTag, rpMessage + serverUrl);
			method = new HttpPost(serverUrl);
			se = new StringEntity(requestBody, "UTF-8");

			AppLog.log(logTag, requestBody);
			method.setEntity(se);
			httpResponse = httpClient.execute(method);

			// 处理相应信息
			int statusCode = httpResponse.getStatusLine().getStatusCode();

			if (statusCode == HttpStatus.SC_OK) {
				// 拼接服务器返回数据报文
				String responseString = EntityUtils.toString(httpResponse
						.getEntity());
				AppLog.log("ClientCommRunnable1", rpMessage + responseString);
				//判断是否为加密报文
				
				if (responseString.contains("")) { 
					
						// The encrypted payload is a hex string field. It is turned into bytes,
						// AES-decrypted with the bytes of LoginController.yqKey, decoded as UTF-8
						// and parsed as JSON, and such responses are reported as code 1.
						String flzwStr = new JSONObject(responseString).getString("");
						
						AppLog.log("ClientCommRunnable1", rpMessage + responseString);
						
						byte[] flzwStr2 = AesUtil.aesDecrypt(
								AesUtil.hexToBytes(flzwStr),
								LoginController.yqKey.getBytes());
						
						
						String flzw = new String(flzwStr2,"utf-8");
				
											
						resultCode = 1; 
						responseJson = new JSONObject(flzw);
						
						rpMessage = "";
				}else {
					responseJson = new JSONObject(responseString);
					// 判断json数据格式
					if (responseJson.has("ResponseCode")){
						
						// 返回ERR9999报文
						if ("ERR9999".equals(responseJson .getString("ResponseCode"))){
							AppLog.log(logTag, "当被挤下来时,清除登录信息.");
							// ERR9999 is the logged case of being pushed off the session, so the
							// local session is flagged for reset and marked logged out, and code 6
							// is returned with the server's MSG.
							UserSession.getInstance().markNeedsReset();
							UserSession.getInstance().setLoggedIn(false);
							resultCode = 6;
							rpMessage += responseJson.getString("MSG");
						}else if ("0".equals(responseJson .getString("ResponseCode"))) {
							resultCode = 0;
							rpMessage = responseJson.getString("MSG");
						}else if ("AAAAAAA".equals(responseJson .getString("ResponseCode"))) {
							resultCode = 1;
							rpMessage = "" ;
						}else{
							resultCode = 0;
							rpMessage = responseJson.getString("MSG");
						}
					}else if(responseJson.has("ResponseMsg")){
							resultCode = 0;
							rpMessage = responseJson.getString("MSG");
						}else{
						rpMessage = "";
					}
					AppLog.log("ClientCommRunnable2", resultCode + "");
				}
			} else {
				// A non-200 status becomes the message text with code 0, e.g. 404 gives "404".
				rpMessage += statusCode;
				resultCode = 0;
			}
		} catch (SocketTimeoutException stee) {
			// The socket timeout, protocol and socket exceptions are IOException subclasses, so
			// they must be caught before IOException to get their own codes. The message is
			// appended to itself plus "!", so an empty message becomes "!".
			stee.printStackTrace();
			resultCode = 2;
			rpMessage += rpMessage + "!";
		} catch (ProtocolException pe) {
			pe.printStackTrace();
			resultCode = 3;
			rpMessage += rpMessage + "!";
		} catch (SocketException se2) {
			AppLog.logThrowable(logTag, "SocketException", se2);
			resultCode = 4;
			rpMessage += rpMessage + "!";
		} catch (IOException ioe) {
			ioe.printStackTrace();
			resultCode = 4;
			rpMessage += rpMessage + "!";
		} catch (Exception e) {
			e.printStackTrace();
			resultCode = 5;
			rpMessage += rpMessage + "!";
		} finally {
			if (null != httpResponse) {
				try {
					// Closing the entity stream releases the connection back to the client's
					// manager, and expired pooled connections are closed too; failures here are
					// only logged.
					httpResponse.getEntity().getContent().close();
					httpClient.getConnectionManager()
							.closeExpiredConnections();
					// attemp to release
				} catch (Exception ee) {
					AppLog.log(logTag, ee.getMessage());
				} 
			}
		}			
		// Reached after a success or any caught exception, so the callback gets one result on each
		// of these paths.
		callback.onResult(resultCode, rpMessage, responseJson);
		AppLog.log(logTag, "" + rpMessage + "," + "rpCoder:" + resultCode);
	}

	
}
