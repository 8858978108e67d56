/*
 * Builds the JSON bodies the statistics SDK sends: an error record with the stack trace, and a
 * client record with device, display, network and app details. Each builder fills a fresh object,
 * stops at the first JSONException and still returns whatever it filled. They share helpers for a
 * local-time timestamp and for the app version name.
 */
package com.ixvivik.tmd.tools;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装上报的错误信息和客户端信息
 */
public class JsonObjAssember {

	private static String now() {
		// A new formatter per call means SimpleDateFormat, which is not thread-safe, is never
		// shared between reporting threads; Locale.US keeps the digits ASCII.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	private static String versionName(Context context) {
		try {
			// A lookup failure yields an empty version rather than an exception.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			CommonUtil.debug("versionName", e.toString());
			return "";
		}
	}

	/** 错误信息：堆栈、时间、应用版本和系统版本 */
	public static JSONObject assembleErrorInfo(String error, Context context) {
		JSONObject object = new JSONObject();
		try {
			object.put("stacktrace", error);
			object.put("time", now());
			object.put("version", versionName(context));
			object.put("package", context.getPackageName());
			object.put("os_version", Build.VERSION.RELEASE);
			object.put("deviceid", Build.MODEL);
		} catch (JSONException e) {
			CommonUtil.debug("assembleErrorInfo", e.toString());
		}
		return object;
	}

	/** 客户端信息：系统、机型、分辨率、网络、应用版本和时间 */
	public static JSONObject assembleClientData(Context context) {
		JSONObject object = new JSONObject();
		try {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			object.put("platform", "android");
			object.put("os_version", Build.VERSION.RELEASE);
			object.put("deviceid", Build.MODEL);
			object.put("manufacturer", Build.MANUFACTURER);
			// A display of 1080 by 1920 pixels gives "1080x1920".
			object.put("resolution", dm.widthPixels + "x" + dm.heightPixels);
			object.put("network", CommonUtil.isNetworkAvailable(context) ? "connected" : "none");
			object.put("version", versionName(context));
			object.put("package", context.getPackageName());
			object.put("language", Locale.getDefault().toString());
			object.put("time", now());
		} catch (JSONException e) {
			CommonUtil.debug("assembleClientData", e.toString());
		}
		return object;
	}
}
