/*
 * Downloads one URL on a background thread. It fetches the URL with an HTTP GET, writes the body
 * to a .cmbctmp file under the app cache directory, then renames the file without that suffix. The
 * shared DownloadInfo record carries progress, size, file name and state, and it is updated in
 * place. Progress goes at most once a second to the database, the listener and an optional
 * progress notification; the final result goes out through notifySuccess or notifyFailure. run
 * holds runLock for its whole body, so runs of one task never overlap. cancel sets a volatile
 * flag, which the read loop checks, and aborts the HTTP request.
 */
package cn.com.landania.mbank.cc.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.ProgressNotification;
import cn.com.landania.mbank.cc.db.dao.DownloadDBHandler;
import cn.com.landania.mbank.cc.db.dao.DownloadInfo;
import cn.com.landania.mbank.cc.db.dao.DownloadState;
import cn.com.landania.mbank.cc.net.HttpHelper;
import cn.com.landania.mbank.cc.net.StreamHttpResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

final class DownloadTask implements Runnable {

	// =========================================================================
	// Fields
	// =========================================================================
	protected String url;
	protected Context context;
	protected DownloadListener listener;
	protected String savePath;
	protected String alternateUrl;
	/**
	 * Replaced by the constructor's record, which is the same object as in DownloadManager's list,
	 * so changes here show up there.
	 */
	protected DownloadInfo record = new DownloadInfo();
	protected long totalLength;
	/**
	 * Set when a different version is supplied; run then drops the saved path and length and
	 * downloads again.
	 */
	protected boolean urlChanged = false;
	/**
	 * Volatile because cancel runs on another thread while the read loop checks it.
	 */
	protected volatile boolean cancelled = false;
	protected Object cancelLock = new Object();
	/**
	 * Kept so cancel can abort the connection in progress.
	 */
	protected HttpRequestBase request = null;
	/**
	 * Passed to notifyFailure: the HTTP status of a failed response, or a code set in downloadFile
	 * or run.
	 */
	protected int errorCode;
	protected ProgressNotification progressNotification;
	protected Notification completedNotification;
	protected String logTag;
	private Object runLock = new Object();
	private Notification notification;

	// =========================================================================
	// Constructors
	// =========================================================================
	public DownloadTask(Context context, DownloadInfo record,
			DownloadListener listener) {
		this.context = context;
		this.listener = listener;
		this.record = record;
		this.url = this.record.url;
		this.alternateUrl = this.record.md5;
		this.savePath = this.record.fileName;
		this.totalLength = this.record.totalSize;
	}

	/**
	 * Returns true only when the body was read to its end and at least totalLength bytes were
	 * written. On a false result, errorCode is left unchanged for a cancel or a short body.
	 */
	private boolean downloadFile(String url, String saveFilePath) {
		if (cancelled) {
			return false;
		}
		boolean isSuc = false;
		FileNotFoundException fnfe = null;
		IOException ioe = null;
		RandomAccessFile raf = null;
		InputStream is = null;
		try {
			File saveFile = new File(saveFilePath);
			this.request = new HttpGet(url);
			StreamHttpResponse response = HttpHelper.requestForStream(context, request);
			// The flag is checked again because cancel may have come while the request was being
			// sent.
			if (cancelled) {
				return false;
			}
			if (!response.isSuccess()) {
				this.errorCode = response.getStatusCode();
				return false;
			}
			raf = new RandomAccessFile(saveFile, "rw");
			is = response.getContent();
			// A size already stored in the record wins; otherwise the response length is used and
			// saved back to the record.
			if (this.totalLength <= 0) {
				this.totalLength = response.getContentLength();
				this.record.totalSize = this.totalLength;
			}
			if (null != is) {
				byte[] buffer = new byte[1024];
				int length = 0;
				long total = 0;
				// Starting at 0 makes the first chunk always report, since now minus 0 exceeds
				// 1000 ms.
				long lastTime = 0;
				this.record.progress = 0;
				while ((length = is.read(buffer, 0, buffer.length)) > 0) {
					if (cancelled) {
						isSuc = false;
						return isSuc;
					}
					raf.write(buffer, 0, length);
					total += length;
					long now = System.currentTimeMillis();
					// report progress at most once per second
					if (now - lastTime > 1000) {
						// Percentage of totalLength. For example, 512000 of 1024000 bytes gives
						// 50, and the result is clamped to 0..100.
						short newProgressValue = (short) ((total / (float) this.totalLength) * 100);
						if (newProgressValue < 0) {
							newProgressValue = 0;
						} else if (newProgressValue > 100) {
							newProgressValue = 100;
						}
						// Progress never goes backwards: a lower value is neither stored nor
						// reported, and only lastTime moves on.
						if (newProgressValue >= this.record.progress) {
							this.record.progress = newProgressValue;
							DownloadDBHandler.updateProgress(this.url,
									newProgressValue);
							if (listener != null) {
								listener.onProgress(newProgressValue);
							}
							if (this.progressNotification != null) {
								NotificationManager manager = (NotificationManager) context
										.getSystemService(Context.NOTIFICATION_SERVICE);
								this.progressNotification
										.setProgress(newProgressValue);
								// Every notify and cancel call here uses the drawable id as the
								// notification id, so all tasks share one notification slot.
								manager.notify(R.drawable.mband,
										this.progressNotification
												.getNotification());
							}
						}
						lastTime = now;
					}
				}
				// A body shorter than totalLength falls through and returns false.
				if (total >= this.totalLength) {
					return true;
				}
			} // end if
		} catch (FileNotFoundException e) {
			AppLog.error(this.logTag, e.getMessage(), e);
			fnfe = e;
		} catch (IOException e) {
			AppLog.error(this.logTag, e.getMessage(), e);
			ioe = e;
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					AppLog.error(this.logTag, e.getMessage(), e);
				}
			}
			if (null != raf) {
				try {
					// sync forces the written bytes to the storage device before the file is
					// closed.
					raf.getFD().sync();
					raf.close();
				} catch (IOException e) {
					AppLog.error(this.logTag, e.getMessage(), e);
				}
			}
		}
		// The catches only log; here FileNotFoundException becomes 100019 and any other
		// IOException becomes 100007.
		if (null != fnfe) {
			this.errorCode = 100019;
		} else if (null != ioe) {
			this.errorCode = 100007;
		}
		return isSuc;
	}

	/**
	 * Marks the task for a fresh download on its next run and stores the new value in the record's
	 * md5 field.
	 */
	private void applyAlternateUrl(String newUrl) {
		this.urlChanged = true;
		this.alternateUrl = newUrl;
		this.record.md5 = newUrl;
	}

	private void notifySuccess() {
		this.record.progress = (short) 100;
		this.record.downloadedSize = this.totalLength;
		this.record.state = DownloadState.SUCCESS;
		if (this.listener != null) {
			this.listener.onProgress((short) 100);
			listener.onSuccess(savePath);
		}
		if (this.progressNotification != null) {
			this.progressNotification.setProgress((short) 100);
			((NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
					R.drawable.mband, this.progressNotification
							.getNotification());
		}
		// The completed notification is posted only when no listener is attached.
		if (this.completedNotification != null && this.listener == null) {
			((NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
					R.drawable.mband, this.completedNotification);
		}
	}

	private void notifyFailure(int errorCode) {
		// Only the state changes; the record's progress and file name stay as they were.
		this.record.state = DownloadState.FAILED;
		if (listener != null) {
			listener.onError(errorCode);
		}
		if (this.notification != null) {
			((NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE)).notify(
					R.drawable.mband, this.notification);
		}
	}

	public final String getUrl() {
		return url;
	}

	public final void setNotification(Notification notification) {
		this.notification = notification;
	}

	public final void setProgressNotification(
			ProgressNotification progressNotification) {
		this.progressNotification = progressNotification;
		// Shows the record's current progress right away instead of waiting for the next report.
		if (this.progressNotification != null) {
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			this.progressNotification
					.setProgress(this.record.progress);
			mNotificationManager.notify(R.drawable.mband,
					this.progressNotification.getNotification());
		}
	}

	public final void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	/**
	 * Applies newUrl only when it differs. With no current value, an empty newUrl is ignored;
	 * otherwise any unequal value, null or empty included, is applied.
	 */
	public final void setAlternateUrl(String newUrl) {
		if (TextUtils.isEmpty(this.alternateUrl)) {
			if (!TextUtils.isEmpty(newUrl)) {
				applyAlternateUrl(newUrl);
			}
		} else {
			if (!this.alternateUrl.equals(newUrl)) {
				applyAlternateUrl(newUrl);
			}
		}
	}

	public final DownloadState getStatus() {
		return this.record.state;
	}

	public final void cancel() {
		synchronized (this.cancelLock) {
			// The flag is set first, so the read loop stops even if there is no request yet or the
			// abort fails.
			this.cancelled = true;
		}
		if (null != this.request) {
			try {
				this.request.abort();
				this.request = null;
			} catch (Exception e) {
				AppLog.error(this.logTag, e.getMessage(), e);
			}
		}
	}

	public final DownloadInfo getRecord() {
		return record;
	}

	public final void hideProgressNotification() {
		if (this.progressNotification != null) {
			NotificationManager manager = (NotificationManager) this.context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(R.drawable.mband);
			this.progressNotification = null;
		}
	}

	@Override
	public final boolean equals(Object target) {
		if (target == null) {
			return false;
		}
		DownloadTask task = (DownloadTask) target;
		return task.url.equals(this.url);
	}

	public final void hideNotification() {
		if (notification != null) {
			NotificationManager manager = (NotificationManager) this.context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancel(R.drawable.mband);
			this.notification = null;
		}
	}

	@Override
	public final int hashCode() {
		return url.hashCode();
	}

	@Override
	public final void run() {
		synchronized (this.runLock) {
			// A finished task whose version has not changed reports success again without
			// downloading.
			if (this.record.state.equals(DownloadState.SUCCESS) && !this.urlChanged) {
				notifySuccess();
				return;
			}
			if (this.urlChanged) {
				// a new version goes to a new temporary file, with its own length
				this.urlChanged = false;
				this.savePath = null;
				this.totalLength = 0;
			}
			if (TextUtils.isEmpty(this.url)) {
				notifyFailure(100014);
				return;
			}
			// The local copy is cut to the last path segment. For example, a/b/app.apk gives
			// cacheDir/<millis>app.apk.cmbctmp.
			String url = this.url;
			if (!cancelled
					&& TextUtils.isEmpty(savePath)
					&& !TextUtils.isEmpty(url)) {
				int lastSlashPos = url.lastIndexOf("/");
				if (lastSlashPos > 0) {
					url = url.substring(lastSlashPos + 1);
				}
				this.savePath = MobileBankApplication.cacheDir
						+ "/" + System.currentTimeMillis() + url + ".cmbctmp";
				this.record.fileName = this.savePath;
			}
			// While this state holds, DownloadManager.download does not start another thread for
			// the task.
			this.record.state = DownloadState.DOWNLOADING;
			boolean isSuc = downloadFile(this.url, this.savePath);
			String cacheFilePath = this.savePath;
			if (isSuc && !this.cancelled) {
				// A path without the suffix, such as a final name taken from the record, is kept
				// as it is.
				if (!cacheFilePath.contains(".cmbctmp")) {
					isSuc = true;
				} else {
					// strip the temporary suffix once the download is complete
					File cacheFile = new File(cacheFilePath);
					String saveFilePath = cacheFilePath.substring(0,
							cacheFilePath.lastIndexOf(".cmbctmp"));
					File saveFile = new File(saveFilePath);
					if (cacheFile.exists()) {
						// An older file at the target name is deleted first. A failed rename
						// reports 100018, and a missing temporary file fails with the previous
						// errorCode.
						if (saveFile.exists()) {
							saveFile.delete();
						}
						boolean b = cacheFile.renameTo(saveFile);
						if (!b) {
							isSuc = false;
							errorCode = 100018;
						} else {
							this.record.fileName = saveFilePath;
							this.savePath = saveFilePath;
						}
					} else {
						isSuc = false;
					}
				}
			}
			// A cancelled run ends as CANCELED without calling the listener, and the flag is
			// cleared.
			if (this.cancelled) {
				this.record.state = DownloadState.CANCELED;
				this.cancelled = false;
				return;
			}
			if (isSuc) {
				notifySuccess();
			} else {
				notifyFailure(this.errorCode);
			}
		}
	}
}
