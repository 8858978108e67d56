/*
 * Downloads the receipt image on a worker thread and shares the outcome with the Huidan screen
 * through that activity's fields and numbered messages to its handler. The worker writes imageUrl,
 * imageBytes, bitmap, progress and errorMessage, then sends message 6 for each chunk read, 8 once
 * the stream ends, 7 for a failed download and 10 for a connection failure. The handler reads
 * those fields on its own thread. The read loop and the error paths check huidan.cancelled, which
 * the dialog's cancel button sets, and stop without reporting once it is true.
 */
package cn.com.landania.mbank.cc.huidan;

import android.graphics.BitmapFactory;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.NetUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URLConnection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

final class DownloadThread extends Thread {

	DownloadThread(Huidan huidan) {
		this.huidan = huidan;
	}

	/**
	 * Joins the cookies stored for the server as "name=value; " pairs, then trims the last
	 * separator, so cookies a=1 and b=2 give "a=1; b=2". With no cookies the header value is
	 * empty.
	 */
	private String buildCookies(String serverName) {
		UserSession session = huidan.appState;
		List<MbCookie> cookies = (List<MbCookie>) UserSession.getCookies().get(serverName);
		StringBuffer result = new StringBuffer("");
		if (cookies != null && cookies.size() > 0) {
			for (MbCookie cookie : cookies) {
				result.append(cookie.getName()).append("=")
						.append(cookie.getValue()).append("; ");
			}

		}

		if (result.length() >= 2) {
			result.setLength(result.length() - 2);
		}
		return result.toString();
	}

	@Override
	public final void run() {
		try {
			huidan.imageUrl = ServerUrls.resolveUrl("imageUrl");
			AppLog.debug(huidan.logTag, "URL:" + huidan.imageUrl);
			URLConnection connection = null;
			// Production builds open an HTTPS connection; other builds use a plain URL connection.
			if (ConfigConstants.isProduction) {
				connection = NetUtil.openHttpsConnection(huidan.imageUrl);
			} else {
				connection = NetUtil.openUrlConnection(huidan.imageUrl);
			}
			connection.setRequestProperty("Cookie",
					buildCookies(ConfigConstants.serverName));
			// Identity encoding keeps the reported content length equal to the number of bytes
			// read, which sizes the buffer below.
			connection.setRequestProperty("Accept-Encoding", "identity");

			connection.connect();
			int length = connection.getContentLength();
			AppLog.info(huidan.logTag, "图片大小length：" + length);
			if (length == 0 && !huidan.cancelled) {
				huidan.errorMessage = "下载失败,请重新再试！";
				huidan.handler.sendEmptyMessage(7);
				AppLog.warn(huidan.logTag, "下载电子回单错误。length:" + length);
				return;
			}
			// A negative length means no size was given. The server's message text is fetched and
			// parsed into errorMessage, and the steps below then throw, since the array allocation
			// rejects a negative size at the latest. A catch block therefore reports that text.
			if (length < 0) {
				String messageXml = MBankXmlFetcher.httpGetText(huidan.imageUrl);
				huidan.errorMessage = XmlParser.parseMessageField(messageXml);
				AppLog.warn(huidan.logTag, "下载电子回单错误。" + huidan.errorMessage
						+ "url" + messageXml + "message"
						+ huidan.errorMessage);
			}

			InputStream is = connection.getInputStream();
			try {
			byte[] trunk = new byte[1024];

			int offset = 0;
			int off = 0;
			huidan.imageBytes = new byte[length];
			do {
				if (!huidan.cancelled) {
					off = is.read(trunk);
					AppLog.info(huidan.logTag, "图片读的数据：" + off);
					if (off == -1) {
						huidan.bitmap = BitmapFactory.decodeByteArray(
								huidan.imageBytes, 0, length);
						is.close();
						huidan.handler.sendEmptyMessage(8);
						break;
					}
					System.arraycopy(trunk, 0, huidan.imageBytes, offset, off);
					offset += off;
					// Percentage of bytes received; for example, 512 of 2048 bytes gives 25.
					huidan.progress = (int) ((float) offset / (float) length * 100);
					huidan.handler.sendEmptyMessage(6);
				} else {
					// Once cancelled, the loop ends without decoding the image or sending any
					// message.
					break;
				}
			} while (true);
			} finally {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}

		} catch (ConnectException e) {
			AppLog.debug(huidan.logTag, "ConnectException下载图片message:"
					+ huidan.errorMessage);
			// Keeps any message already parsed from the server and falls back to the generic text
			// only when none was set.
			if (StringUtils.isBlank(huidan.errorMessage)) {
				huidan.errorMessage = "与服务器通信失败！";
			}
			if (!huidan.cancelled) {
				huidan.progressDialog.cancel();
				huidan.handler.sendEmptyMessage(10);
				AppLog.error(huidan.logTag, huidan.errorMessage, e);
			}

		} catch (Exception e) {
			AppLog.debug(huidan.logTag, "Exception下载图片message:"
					+ huidan.errorMessage);
			if (StringUtils.isBlank(huidan.errorMessage)) {
				huidan.errorMessage = "非有效的示例机构回单验证信息，请重新输入！";
			}
			if (!huidan.cancelled) {
				huidan.handler.sendEmptyMessage(7);
				AppLog.error(huidan.logTag, huidan.errorMessage, e);
			}
		}

	}

	private final Huidan huidan;
}
