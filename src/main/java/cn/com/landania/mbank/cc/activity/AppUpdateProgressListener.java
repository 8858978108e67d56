/*
 * Forwards each download callback to the update activity's handler as a message, so the activity
 * handles it on the handler's thread instead of the downloader's. Message 0 carries progress in
 * arg1, message 1 carries the downloaded file path in obj, and message 2 carries the error code in
 * arg1.
 */
package cn.com.landania.mbank.cc.activity;

import android.os.Message;

import cn.com.landania.mbank.cc.download.DownloadListener;

/**
 * <pre>
 * 下载进度监听器。
 * </pre>
 */

final class AppUpdateProgressListener implements DownloadListener {

	final AppUpdateActivity activity;

	
	/**
	 * <pre>
	 * 构造函数。
	 * </pre> 
	 * 
	 * @param activity
	 */
	AppUpdateProgressListener(AppUpdateActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public final void onError(int errorCode) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 2;
		msg.arg1 = errorCode;
		activity.handler.sendMessage(msg);
	}

	
	@Override
	public final void onSuccess(String filePath) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 1;
		msg.obj = filePath;
		activity.handler.sendMessage(msg);

	}

	
	@Override
	public final void onProgress(short progress) {
		Message msg = activity.handler.obtainMessage();
		msg.what = 0;
		// The short progress value widens to int for arg1 without loss.
		msg.arg1 = progress;
		activity.handler.sendMessage(msg);
	}
}
