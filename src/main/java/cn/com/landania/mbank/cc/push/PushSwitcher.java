/*
 * Turns a push-switch XML reply into an int status: 1 when the first non-empty status element
 * holds exactly "1", 0 when it holds anything else, and -1 for blank input, no such element, or
 * any parse or read failure. A single static method walks an XmlPullParser over an in-memory copy
 * of the string and returns as soon as it finds a usable status.
 */
package cn.com.landania.mbank.cc.push;

import android.text.TextUtils;
import android.util.Xml;

import cn.com.landania.mbank.cc.AppLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PushSwitcher {
	private static final String TAG = "PushSwitcher";

	/* 开 */
	private static final int PUSH_STATUS_SUCCESS = 1;

	/* 关 */
	private static final int PUSH_STATUS_FAIL = 0;

	/* error */
	private static final int PUSH_STATUS_ERROR = -1;

	/**
	 * 获取推送开关开启状态
	 * @param xml 推送开关状态xml
	 * @return -1:error（含未找到status节点） 0:关  1:开
	 */
	public static int parseSwitchStatus(final String xml) {

		// This starting value is always replaced before returning, since every path below assigns
		// status.
		int status = PUSH_STATUS_SUCCESS;

		AppLog.d(TAG, "xml is " + xml);

		if (xml == null || xml.trim().equals("")) {
			status = PUSH_STATUS_ERROR;
			return status;
		}

		final XmlPullParser pullParser = Xml.newPullParser();
		final InputStream stream = new ByteArrayInputStream(xml.getBytes());

		try {
			pullParser.setInput(stream, "UTF-8");
			int event = pullParser.getEventType();
			String tempInfo;

			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) {
				case XmlPullParser.START_TAG:

					if ("status".equals(pullParser.getName())) {
						// nextText leaves the parser on the element's END_TAG, so the next call
						// resumes after it; an empty element such as <status></status> is skipped
						// and the scan goes on.
						tempInfo = pullParser.nextText();

						// 取第一个非空的status值
						if (!TextUtils.isEmpty(tempInfo)) {
							if (tempInfo.equals("1")) {
								status = PUSH_STATUS_SUCCESS;
							} else {
								status = PUSH_STATUS_FAIL;
							}
							return status;
						}
					}

					break;
				default:
					break;
				}
				event = pullParser.next();
			}
			// 没有找到status节点
			status = PUSH_STATUS_ERROR;
		} catch (XmlPullParserException e) {
			status = PUSH_STATUS_ERROR;
			AppLog.e(TAG, e.getMessage(), e);
		} catch (IOException e) {
			status = PUSH_STATUS_ERROR;
			AppLog.e(TAG, e.getMessage(), e);
		} catch (Exception e) {
			status = PUSH_STATUS_ERROR;
			AppLog.e(TAG, e.getMessage(), e);
		} finally {
			// Runs whether parsing returns early, reaches the end or throws.
			try {
				stream.close();
			} catch (IOException e) {
				AppLog.e(TAG, e.getMessage(), e);
			}
		}

		return status;
	}

}
