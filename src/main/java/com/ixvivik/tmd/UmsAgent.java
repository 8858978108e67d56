/*
 * Entry points of the statistics SDK. Each report is either posted to the server's uploadLog path
 * on a background thread or appended to the local log file, depending on SendManager.canPostNow. A
 * failed post also falls back to the file, and a successful one starts a history upload when
 * SendManager says one is due. onError and postClientData build their JSON through
 * JsonObjAssember. updateOnlineConfig stores policy, interval and log-size settings in the
 * preferences file that CommonUtil reads.
 */
package com.ixvivik.tmd;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvivik.tmd.common.UmsConstants;
import com.ixvivik.tmd.dao.SaveInfo;
import com.ixvivik.tmd.dao.SendHistoryInfo;
import com.ixvivik.tmd.objects.ResponseMsg;
import com.ixvivik.tmd.tools.CommonUtil;
import com.ixvivik.tmd.tools.JSONParser;
import com.ixvivik.tmd.tools.JsonObjAssember;
import com.ixvivik.tmd.tools.NetworkUtil;
import com.ixvivik.tmd.tools.SendManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计SDK入口：错误信息和客户端信息立即上报（策略1且有网络时），否则记入日志文件，
 * 日志文件按间隔整体上传
 */
public class UmsAgent {

	private UmsAgent() {
	}

	/** 上报错误信息 */
	public static void onError(Context context, String error) {
		report("errorInfo", JsonObjAssember.assembleErrorInfo(error, context), context);
	}

	/** 到上传间隔时先上传日志文件，再上报客户端信息 */
	public static void postClientData(final Context context) {
		final JSONObject info = JsonObjAssember.assembleClientData(context);
		// The history upload runs first and the report runs after it on the same thread, so the
		// stored log is sent before the new client data; offline, report's own check decides what
		// happens to the data.
		if (SendManager.needPostHistoryLog(context) && CommonUtil.isNetworkAvailable(context)) {
			new Thread() {
				@Override
				public void run() {
					// run() rather than start() keeps the upload on this thread, so report waits
					// until it returns.
					new SendHistoryInfo(context).run();
					report("clientData", info, context);
				}
			}.start();
		} else {
			report("clientData", info, context);
		}
	}

	/** 从统计服务器取在线配置（上报策略、上传间隔、日志文件上限），存入本地 */
	public static void updateOnlineConfig(final Context context) {
		// The request runs off the caller's thread, and JSON errors are only logged, so callers
		// never learn whether the settings changed.
		new Thread() {
			@Override
			public void run() {
				try {
					JSONObject request = new JSONObject();
					request.put("appkey", CommonUtil.getAppKey(context));
					ResponseMsg msg = NetworkUtil.post(UmsConstants.URL_BASE
							+ "/ums/getOnlineConfiguration", request.toString());
					// A failed request and a reply that JSONParser marks unsuccessful both leave
					// the stored settings as they were.
					if (!msg.isSuccess()) {
						return;
					}
					ResponseMsg config = JSONParser.parse(msg.getMsg());
					if (!config.isSuccess()) {
						return;
					}
					JSONObject settings = new JSONObject(config.getMsg());
					SharedPreferences.Editor editor = context.getSharedPreferences(
							CommonUtil.SETTING_PREFS + context.getPackageName(), Context.MODE_PRIVATE).edit();
					// Only keys present in the reply are written; absent keys keep their earlier
					// value or CommonUtil's default.
					if (settings.has(CommonUtil.REPORT_POLICY)) {
						editor.putInt(CommonUtil.REPORT_POLICY, settings.getInt(CommonUtil.REPORT_POLICY));
					}
					if (settings.has(CommonUtil.POST_INTERVAL)) {
						editor.putLong(CommonUtil.POST_INTERVAL, settings.getLong(CommonUtil.POST_INTERVAL));
					}
					if (settings.has(CommonUtil.MAX_LOG_SIZE)) {
						editor.putLong(CommonUtil.MAX_LOG_SIZE, settings.getLong(CommonUtil.MAX_LOG_SIZE));
					}
					// commit blocks until the write ends, which here holds up only this background
					// thread.
					editor.commit();
				} catch (JSONException e) {
					CommonUtil.debug("updateOnlineConfig", e.toString());
				}
			}
		}.start();
	}

	/** 把一条信息追加到本地日志文件的type数组中 */
	public static void saveInfoToFile(String type, JSONObject info, Context context) {
		// The info is wrapped as a one-element array under its type, the same shape report posts.
		try {
			JSONArray array = new JSONArray();
			array.put(info);
			JSONObject object = new JSONObject();
			object.put(type, array);
			new SaveInfo(context, object).start();
		} catch (JSONException e) {
			CommonUtil.debug("saveInfoToFile", e.toString());
		}
	}

	private static void report(final String type, final JSONObject info, final Context context) {
		// Without permission to post now, the info goes straight to the file and no thread is
		// started.
		if (!SendManager.canPostNow(context)) {
			saveInfoToFile(type, info, context);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					JSONArray array = new JSONArray();
					array.put(info);
					JSONObject object = new JSONObject();
					object.put(type, array);
					object.put("appkey", CommonUtil.getAppKey(context));
					ResponseMsg msg = NetworkUtil.post(UmsConstants.URL_BASE + "/ums/uploadLog",
							object.toString());
					// A failed post saves the data locally; after a successful one, the history
					// upload runs on a thread of its own.
					if (!msg.isSuccess()) {
						saveInfoToFile(type, info, context);
					} else if (SendManager.needPostHistoryLog(context)) {
						new SendHistoryInfo(context).start();
					}
				} catch (JSONException e) {
					CommonUtil.debug("report", e.toString());
				}
			}
		}.start();
	}
}
