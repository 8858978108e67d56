/*
 * Fetches an image for a code passed in the host intent and reports progress and outcome to the
 * activity's handler. It builds the request URL from the "str", "check" and, for one check value,
 * "date" extras. It then reads the body in chunks of at most 1024 bytes, posting each percentage
 * as message 6, decodes the bytes and posts 8. On failure it sets dateStr to a server or default
 * message and posts 10 for a refused connection or 7 otherwise. Results pass through activity
 * fields, so the handler reads them only after the matching message.
 */
package cn.com.landania.mbank.cc.electicorder;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;

final class ImageDownloadThread extends Thread{
	final ImageDownloadActivity activity;
	
	ImageDownloadThread(ImageDownloadActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		Bundle in = activity.getIntent().getExtras();
		activity.resultStr = in.getString("str");
		activity.checkClass = in.getString("check");
		AppLog.info(activity.logTag, "传回来的：" + activity.resultStr);
		
		try {
			// Encodes the code so it can go into the URL query; UTF-8 is always supported, so the
			// empty catch is not reached in practice.
			activity.resultStr = URLEncoder.encode(activity.resultStr,"UTF-8");
		} catch (UnsupportedEncodingException e) {}
		
		try {
			String mobileMac = AndroidUtil.getDeviceId(activity.hostActivity);
			mobileMac = (mobileMac == null ? "" : mobileMac);
			// If check matches neither class name, sourceStr keeps whatever value it already held.
			if(activity.checkClass.equals("cn.com.landania.mbank.cc.electicorder.CodeResult")){
				activity.sourceStr = ServerUrls.buildUrl("billValidate")
					.replace("@mobileMac", mobileMac).replace("@qrCode", activity.resultStr); 
			}else if(activity.checkClass.equals("cn.com.landania.mbank.cc.electicorder.ClientVerifyCode")){
				String time = in.getString("date");
				activity.sourceStr = ServerUrls.buildUrl("clientbillValidate")
					.replace("@mobileMac", mobileMac).replace("@qrCode", activity.resultStr).replace("@date", time); 
			}
			
			AppLog.info(activity.logTag, "URL：" + activity.sourceStr);
			
			URLConnection connection;
			if (ConfigConstants.isProduction)
				connection = NetUtil.openHttpsConnection(activity.sourceStr);
			else
				connection = NetUtil.openUrlConnection(activity.sourceStr);
			// Asking for the identity encoding keeps the reported content length equal to the
			// bytes the loop reads, and the loop stops once that many have arrived.
			connection.setRequestProperty("Accept-Encoding", "identity");
			connection.connect();
			int length = connection.getContentLength();
			AppLog.debug(activity.logTag, "图片大小length：" + length);
			
			// No content length: fetch the server's response text to get its error message
			if (length < 0) {
				YTActivity hostActivity = activity.hostActivity;
				String responseXML = MBankXmlFetcher.httpGetText(activity.sourceStr);
				activity.dateStr = XmlParser.parseMessageField(responseXML);
				AppLog.error(activity.logTag, "下载电子回单错误。" + activity.dateStr + "url" + responseXML + "message" + activity.dateStr);
			}
			
			
			InputStream is = connection.getInputStream();
			try {
			int ONCE_SIZE = 1024;
			byte[] buff = new byte[ONCE_SIZE];
			int count = 0;
			int readChar = 0;
			// For a negative length, Math.min gives a negative size, the constructor throws
			// IllegalArgumentException and the generic catch posts 7 with the message parsed
			// above.
			ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(length, ONCE_SIZE));
			
			while (true) {
				// Checked before each chunk; returning here posts no message, and the finally
				// block still closes the stream.
				if(activity.cancelled){
					return;
				}
				// Never asks for more than the bytes left, e.g. 2500 bytes are read as 1024, 1024
				// and 452; a length of 0 stops at once with empty bytes, which decode to a null
				// bitmap.
				int toRead = Math.min(ONCE_SIZE, length - count);
				if (toRead <= 0) {
					break;
				}
				readChar = is.read(buff, 0, toRead);
				AppLog.debug(activity.logTag, "图片读的数据：" + readChar);
				if (readChar == -1) {
					break;
				}
				received.write(buff, 0, readChar);
				count += readChar;
				float progress = ((float) count / (float) length);
				activity.pendingCount = (int) (progress * 100);
				activity.handler.sendEmptyMessage(6);
			}
			activity.imageBytes = received.toByteArray();
			activity.bitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
			} finally {
				is.close();
			}
			activity.handler.sendEmptyMessage(8);
		} catch (ConnectException e) {
			AppLog.info(activity.logTag,"ConnectException下载图片message:"+activity.dateStr);
			// A message already parsed from the server is kept, and the default is used only when
			// none was set.
			if(StringUtils.isBlank(activity.dateStr)){
				activity.dateStr = "与服务器通信失败！";
			}
			if(!activity.cancelled){
				activity.progressDialog.cancel();
				activity.handler.sendEmptyMessage(10);
				AppLog.logException(activity.logTag, activity.dateStr,e);
			}
		} catch (Exception e) {
			AppLog.info(activity.logTag,"Exception下载图片message:"+activity.dateStr);
			if(StringUtils.isBlank(activity.dateStr)){
				activity.dateStr = "非有效的示例银行回单验证信息，请重新输入！";
			}
			if(!activity.cancelled){
				activity.handler.sendEmptyMessage(7);
				AppLog.logException(activity.logTag,activity.dateStr,e);
			}
		}
	}
}
