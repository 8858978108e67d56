/*
 * Appends one batch of JSON records to the app's private log file on a background thread. The
 * batch maps each key to a JSON array. run reads the whole file and merges the batch into the
 * stored object, or starts a new object that also carries an "appkey" entry. It then rewrites the
 * file and stores the new length in SendManager. canRecord checks that cached length, so once it
 * reaches the maximum log size, later batches are dropped until an upload resets it.
 */
package com.ixvivik.tmd.dao;

import android.content.Context;

import com.ixvivik.tmd.tools.CommonUtil;
import com.ixvivik.tmd.tools.SendManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地记录日志类
 */
public class SaveInfo extends Thread {
	public JSONObject object;

	public Context context;

	public SaveInfo(Context context, JSONObject object) {
		this.object = object;
		this.context = context;
	}

	@Override
	public void run() {
		// One lock with SendHistoryInfo, so no write falls between an upload's size check and its
		// delete.
		synchronized (SaveInfo.class) {
			String path = CommonUtil.getInternalStoragePath(context);
			// The check uses the cached size, not the file on disk. A failed read below leaves the
			// buffer empty, so a missing file is treated as an empty log.
			if (SendManager.canRecord(context)) {
				StringBuffer sb = new StringBuffer();
				byte[] buffer = new byte[4096];
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				FileInputStream f = null;
				try {
					f = context.openFileInput(path);
					int readLength = 0;
					while ((readLength = f.read(buffer)) != -1) {
						bos.write(buffer, 0, readLength);
					}
					sb.append(bos.toString());
				} catch (Exception e) {
					CommonUtil.debug("openFileInput:Not such file", path);
				} finally {
					if (f != null) {
						try {
							f.close();
						} catch (Exception e) {
							CommonUtil.debug("in.close", e.toString());
						}
					}
				}

				FileOutputStream out = null;
				try {
					long fileSize = 0;
					// An empty buffer starts a fresh object. Every batch value must be a JSON
					// array, because getJSONArray throws otherwise; the catch below then logs the
					// error and nothing is written.
					if (sb.length() == 0) {
						Iterator<String> keys = object.keys();
						JSONObject json = new JSONObject();
						while (keys.hasNext()) {
							String key = keys.next();
							JSONArray data = object.getJSONArray(key);
							json.put(key, data);
						}
						json.put("appkey",
								CommonUtil.getAppKey(context));
						fileSize = json.toString().length();
						out = context.openFileOutput(path, Context.MODE_PRIVATE);
						out.write(json.toString().getBytes());
						out.flush();
					} else {
						JSONObject jsonobject = new JSONObject(sb.toString());
						Iterator<String> keys = object.keys();
						while (keys.hasNext()) {
							String key = keys.next();
							JSONArray data = object.getJSONArray(key);
							if (jsonobject.has(key)) {
								JSONArray temp = jsonobject.getJSONArray(key);
								CommonUtil.debug("SaveInfo", data + "");
								// A key already stored gets only the first element of the incoming
								// array appended, so stored [a] plus batch [b, c] becomes [a, b].
								// A new key takes the whole array.
								temp.put(data.get(0));
							} else {
								jsonobject.put(key, object.getJSONArray(key));
								CommonUtil.debug("SaveInfo", "jsonobject"
										+ jsonobject);
							}
						}
						fileSize = jsonobject.toString().length();
						out = context.openFileOutput(path, Context.MODE_PRIVATE);
						out.write(jsonobject.toString().getBytes());
						out.flush();
					}
					// The stored size is the length of the JSON text in characters.
					SendManager.setLogFileSize(fileSize);
					CommonUtil.debug("fileSize", "" + fileSize);
				} catch (Exception e) {
					CommonUtil.debug("exception", e.toString());
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (Exception e) {
							CommonUtil.debug("exception", e.toString());
						}
					}
				}
			} else {
				CommonUtil.debug("can not write",
						"log file too big:" + SendManager.getLogFileSize());
			}
		}

	}
}
