package com.ixvivik.tmd.dao;

import android.content.Context;

import com.ixvivik.tmd.common.UmsConstants;
import com.ixvivik.tmd.objects.ResponseMsg;
import com.ixvivik.tmd.tools.CommonUtil;
import com.ixvivik.tmd.tools.NetworkUtil;
import com.ixvivik.tmd.tools.SendManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class SendHistoryInfo extends Thread {

	public Context context;

	public SendHistoryInfo(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		// While this flag is set, needPostHistoryLog returns false, so two uploads never overlap.
		SendManager.setSendStatus(true);
		String path = CommonUtil.getInternalStoragePath(context);
		StringBuffer sb = new StringBuffer();
		FileInputStream f = null;
		try {
			f = context.openFileInput(path);
			if (f != null) {
				byte[] buffer = new byte[4096];
				int readLength = 0;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((readLength = f.read(buffer)) != -1) {
					bos.write(buffer, 0, readLength);
				}
				sb.append(bos.toString());
			}
		} catch (Exception e) {
			CommonUtil.debug("Not such file", path);
		} finally {
			if (f != null) {
				try {
					f.close();
				} catch (Exception e) {
					CommonUtil.debug("exception", e.toString());
				}
			}
		}

		// A missing or empty file posts nothing, but the send time is still marked.
		if (sb.toString().length() > 0) {
			ResponseMsg msg = NetworkUtil.post(UmsConstants.URL_BASE
					+ "/ums/uploadLog", sb.toString());
			// Success here means the server answered HTTP 200.
			if (msg.isSuccess()) {
				// The file is deleted only after a successful post, and only while it holds no more
				// than was read: SaveInfo, under the same lock, only lengthens it. Entries written
				// during the post keep the file, which is then sent again whole.
				synchronized (SaveInfo.class) {
					if (context.getFileStreamPath(path).length() == sb.toString().getBytes().length) {
						context.deleteFile(path);
						SendManager.setLogFileSize(0);
					}
				}
			} else {
				// On failure the file is kept and its length recorded, so canRecord keeps limiting
				// further writes.
				SendManager.setLogFileSize(sb.length());
			}
		}
		SendManager.markSendTime();
		CommonUtil.debug("send history file", "length:" + sb.length() + ";"
				+ System.currentTimeMillis());
		SendManager.setSendStatus(false);
	}
}
