/*
 * Process-wide upload and logging state held in atomics, shared by the log writer, the uploader
 * and the crash handler. needPostHistoryLog allows an upload when the report policy is not 0, no
 * upload is marked running, and the configured interval has passed since markSendTime.
 * lastSendTime starts at 0, so the first check in a process always passes the interval test.
 * canPostNow requires policy 1 and an available network. canRecord compares the cached log size,
 * not the file itself, with the maximum.
 */
package com.ixvivik.tmd.tools;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 敏感参数 ： 标识当前是否已有send任务在进行 标识进行上传的时间点
 */
public class SendManager {

	private static AtomicLong lastSendTime = new AtomicLong(0);

	private static AtomicLong logFileSize = new AtomicLong(0);

	private static AtomicBoolean isSendingHistoryLog = new AtomicBoolean(false);

	private static AtomicBoolean needReadConfigFromFile = new AtomicBoolean(
			true);

	public static void setSendStatus(boolean status) {
		isSendingHistoryLog.set(status);
	}

	public static void setLogFileSize(long size) {
		logFileSize.set(size);
	}

	public static long getLogFileSize() {
		return logFileSize.get();
	}

	public static void markSendTime() {
		lastSendTime.set(System.currentTimeMillis());
	}

	public static void setNeedReadConfigFromFile(boolean need) {
		needReadConfigFromFile.set(need);
	}

	public static boolean needPostHistoryLog(Context context) {
		int reportPolicyMode = CommonUtil.getReportPolicyMode(context);
		if (reportPolicyMode == 0) {
			return false;
		}
		long interval = System.currentTimeMillis()
				- SendManager.lastSendTime.get();
		if (interval >= CommonUtil.getPostInterval(context)
				&& !isSendingHistoryLog.get()) {
			CommonUtil.debug("needPostHistoryLog", System.currentTimeMillis()
					+ " vs " + SendManager.lastSendTime.get());
			return true;
		}
		return false;
	}

	public static boolean canPostNow(Context context) {
		int reportPolicyMode = CommonUtil.getReportPolicyMode(context);
		// 1: 立即上传
		if (reportPolicyMode == 1
				&& CommonUtil.isNetworkAvailable(context)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean canRecord(Context context) {
		return logFileSize.get() < CommonUtil.getMaxLogSize(context);
	}

}
