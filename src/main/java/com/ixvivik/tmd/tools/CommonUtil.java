/*
 * Helpers shared by the statistics SDK: a debug log that accepts null, the app key from manifest
 * meta-data, the name of the local log file, and readers for the settings that
 * UmsAgent.updateOnlineConfig stores. Every reader opens the same per-package preferences file and
 * falls back to a default when the key is absent: policy 1, an interval of 60 000 ms and a limit
 * of 1 048 576 characters.
 */
package com.ixvivik.tmd.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 统计SDK的公共方法：日志、应用标识、日志文件名和在线配置
 */
public class CommonUtil {

	/** 在线配置的存放位置（UmsAgent.updateOnlineConfig写入） */
	public static final String SETTING_PREFS = "ums_agent_online_setting_";

	public static final String REPORT_POLICY = "reportpolicy";

	public static final String POST_INTERVAL = "postinterval";

	public static final String MAX_LOG_SIZE = "maxlogsize";

	public static void debug(String tag, String msg) {
		Log.d(tag, msg == null ? "null" : msg);
	}

	/** AndroidManifest.xml中application的meta-data UMS_APPKEY，未配置时为空串 */
	public static String getAppKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// toString lets a numeric meta-data value, which Android stores as a number, come back
			// as text; any lookup failure is logged and yields the empty string.
			if (info.metaData != null && info.metaData.get("UMS_APPKEY") != null) {
				return info.metaData.get("UMS_APPKEY").toString();
			}
		} catch (Exception e) {
			debug("getAppKey", e.toString());
		}
		return "";
	}

	/** 应用私有目录下的日志文件名 */
	public static String getInternalStoragePath(Context context) {
		return "ums_log_" + context.getPackageName();
	}

	private static SharedPreferences settings(Context context) {
		return context.getSharedPreferences(SETTING_PREFS + context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** 0：不上传历史日志；1：立即上传；2：按间隔上传 */
	public static int getReportPolicyMode(Context context) {
		return settings(context).getInt(REPORT_POLICY, 1);
	}

	/** 两次上传历史日志的最小间隔（毫秒） */
	public static long getPostInterval(Context context) {
		return settings(context).getLong(POST_INTERVAL, 60 * 1000);
	}

	/** 日志文件的最大长度（字符） */
	public static long getMaxLogSize(Context context) {
		return settings(context).getLong(MAX_LOG_SIZE, 1024 * 1024);
	}

	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A missing ConnectivityManager, no active network or any exception all count as
			// offline.
			NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
			return info != null && info.isConnected();
		} catch (Exception e) {
			debug("isNetworkAvailable", e.toString());
			return false;
		}
	}
}
