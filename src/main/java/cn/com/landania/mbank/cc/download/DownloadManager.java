/*
 * Single shared coordinator for downloads, keyed by URL. It keeps the DownloadInfo records, loaded
 * from DownloadDBHandler when the instance is built, and the DownloadTask objects started since.
 * download() reuses a task with a matching URL; otherwise it finds or creates a record and runs a
 * new task on its own Thread. cancel drops both the task and its record, and the notification
 * methods find a task by URL and forward the call. taskLock guards the task list and recordLock
 * the record list, and cancel takes them in that order.
 */
package cn.com.landania.mbank.cc.download;

import android.app.Notification;
import android.content.Context;

import cn.com.landania.mbank.cc.activity.ProgressNotification;
import cn.com.landania.mbank.cc.db.dao.DownloadDBHandler;
import cn.com.landania.mbank.cc.db.dao.DownloadInfo;
import cn.com.landania.mbank.cc.db.dao.DownloadState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载管理类. 所有下载任务的调度、下载进度和提醒,均由该类完成.
 */
public class DownloadManager {

	/**
	 * 持有一个当前对象的实例、下载任务的容器、上下文引用等.
	 */
	private static volatile DownloadManager instance = null;
	/**
	 * Records from the database plus those created by download(); cancel is the only place that
	 * removes one.
	 */
	private List downloadRecords = new ArrayList();
	/**
	 * Entries are removed only by cancel, so a finished task stays here and can be started again.
	 */
	private List tasks = new ArrayList();
	private Object taskLock = new Object();
	private Object recordLock = new Object();
	/**
	 * Static, so it is set only by the first constructor call.
	 */
	private static Context appContext;

	/**
	 * 单一实例模式.
	 * 
	 * @param context
	 * @return 返回唯一对象
	 */
	public static DownloadManager getInstance(Context context) {
		// Double-checked locking; the volatile field makes the built instance visible to other
		// threads.
		if (instance == null) {
			synchronized (DownloadManager.class) {
				if (instance == null) {
					instance = new DownloadManager(context);
				}
			}
		}
		return instance;
	}

	/**
	 * 初始化一个管理器服务类.
	 * 
	 * @param context
	 *            该全局上下文在未初始化情况下，有效
	 */
	private DownloadManager(Context context) {
		if (appContext == null) {
			appContext = context;
		}
		loadRecords();
	}

	/**
	 * 加载所有下载记录.
	 * 
	 * @return 返回所有下载记录
	 */
	private List loadRecords() {
		synchronized (recordLock) {
			// Queries the database only while the list is empty, so records already held in memory
			// are not replaced.
			if (this.downloadRecords.size() <= 0) {
				this.downloadRecords = DownloadDBHandler.queryAllDownloads();
			}
		}
		return downloadRecords;
	}

	/**
	 * 取消一个下载任务
	 * 
	 * @param url
	 *            下载地址
	 */
	public final void cancel(String url) {
		synchronized (taskLock) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				// Breaking right after remove keeps the iterator from being used on the changed
				// list; the task is cancelled only after both lists drop it.
				if (task.getUrl().equals(url)) {
					tasks.remove(task);
					synchronized (recordLock) {
						this.downloadRecords.remove(task.getRecord());
					}
					task.cancel();
					break;
				}
			}
		}
	}

	/**
	 * 设置状态栏通知
	 * 
	 * @param url
	 *            下载地址
	 * @param notification
	 */
	public final void setNotification(String url, Notification notification) {
		synchronized (taskLock) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				if (task.getUrl().equals(url)) {
					task.setNotification(notification);
					break;
				}
			}
		}
	}

	public final void setProgressNotification(String url,
			ProgressNotification notification) {
		synchronized (taskLock) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				if (task.getUrl().equals(url)) {
					task.setProgressNotification(notification);
					break;
				}
			}
		}
	}

	/**
	 * 下载一个资源.
	 * 
	 * @param url
	 *            资源地址
	 * @param version
	 *            资源版本号
	 * @param listener
	 *            下载监听器
	 */
	public final synchronized void download(String url,
			final String version, DownloadListener listener) {
		DownloadTask newTask = null;
		synchronized (taskLock) {
			Iterator iterator = this.tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				// An existing task keeps its record and gets the new listener. If it is not
				// DOWNLOADING, it is handed the version and started on a fresh thread, where
				// runLock serializes its runs.
				if (task.getUrl().equals(url)) {
					task.setListener(listener);
					if (!task.getStatus().equals(DownloadState.DOWNLOADING)) {
						task.setAlternateUrl(version);
						new Thread(task).start();
					}
					return;
				}
			}
		}
		DownloadInfo record = null;
		synchronized (recordLock) {
			Iterator iterator = this.downloadRecords.iterator();
			while (iterator.hasNext()) {
				DownloadInfo info = (DownloadInfo) iterator.next();
				// Reusing the stored record carries its file name, size, version and state into
				// the new task.
				if (info.url.equals(url)) {
					record = info;
					break;
				}
			}
		}
		if (record == null) {
			// A new record keeps the version in its md5 field, which the task reads back as
			// alternateUrl.
			record = new DownloadInfo();
			record.url = url;
			record.md5 = version;
			record.startTime = System.currentTimeMillis();
			synchronized (recordLock) {
				this.downloadRecords.add(record);
			}
		}
		newTask = new DownloadTask(appContext, record, listener);
		synchronized (taskLock) {
			this.tasks.add(newTask);
		}
		new Thread(newTask).start();
	}

	public final void hideProgressNotification(String url) {
		synchronized (taskLock) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				if (task.getUrl().equals(url)) {
					task.hideProgressNotification();
					break;
				}
			}
		}
	}

	public final void hideNotification(String url) {
		synchronized (taskLock) {
			Iterator iterator = tasks.iterator();
			while (iterator.hasNext()) {
				DownloadTask task = (DownloadTask) iterator.next();
				if (task.getUrl().equals(url)) {
					task.hideNotification();
					break;
				}
			}
		}
	}
}
