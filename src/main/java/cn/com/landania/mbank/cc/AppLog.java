/*
 * The named overloads are aliases that each pick a level and call print, so debug, log and
 * logDebug all log at DEBUG while error, logError and exception log at ERROR. print builds one
 * "L/tag: text" line and hands it to the single writer thread, where tasks run one at a time in
 * submission order. flushBuffer is the file side: it picks the target file, appends every buffered
 * line, and relies on its caller for locking and for clearing buffer.
 */
package cn.com.landania.mbank.cc;

import android.os.Environment;
import android.util.Log;

import cn.com.brinevik.mbank.common.ConfigConstants;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 日志工具
 * <p>
 * 只在ConfigConstants.logEnabled打开时输出: 写到logcat, 并加时间戳缓存到日志文件,
 * 每100行写一次文件(LogBufferTask), 错误日志立即写文件(FlushLogTask)。
 */
public final class AppLog {

	/**<p>日志文件名(放在缓存目录下)</p>*/
	static final String LOG_FILE_NAME = "mbank_log.txt";

	/**<p>缓存的日志行, 由lock保护</p>*/
	static final List<String> buffer = new ArrayList<String>();

	/**
	 * Guards buffer; flushBuffer takes no lock itself, so its callers must hold this one.
	 */
	static final Object lock = new Object();

	/**<p>日志文件, 为空时写到SD卡上应用的缓存目录(Android/data/包名/cache)下</p>*/
	static File logFile = null;

	/**
	 * One thread runs the queued tasks one after another, in the order print submitted them.
	 */
	private static final ExecutorService writer = Executors.newSingleThreadExecutor();

	private AppLog() {
	}

	public static void v(String tag, String msg) {
		print(Log.VERBOSE, tag, msg, null);
	}

	public static void v(String tag, String msg, Throwable tr) {
		print(Log.VERBOSE, tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void d(String tag, String msg, Throwable tr) {
		print(Log.DEBUG, tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		print(Log.INFO, tag, msg, null);
	}

	public static void i(String tag, String msg, Throwable tr) {
		print(Log.INFO, tag, msg, tr);
	}

	public static void w(String tag, String msg) {
		print(Log.WARN, tag, msg, null);
	}

	public static void w(String tag, String msg, Throwable tr) {
		print(Log.WARN, tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		print(Log.ERROR, tag, msg, null);
	}

	public static void e(String tag, String msg, Throwable tr) {
		print(Log.ERROR, tag, msg, tr);
	}

	public static void e(String tag, Throwable tr) {
		print(Log.ERROR, tag, null, tr);
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void debug(String tag, String msg, Throwable tr) {
		d(tag, msg, tr);
	}

	public static void debug(String tag, Throwable tr) {
		d(tag, null, tr);
	}

	public static void logDebug(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg, Throwable tr) {
		d(tag, msg, tr);
	}

	public static void trace(String tag, String msg) {
		v(tag, msg);
	}

	public static void info(String tag, String msg) {
		i(tag, msg);
	}

	public static void info(String tag, String msg, Throwable tr) {
		i(tag, msg, tr);
	}

	public static void warn(String tag, String msg) {
		w(tag, msg);
	}

	public static void warn(String tag, String msg, Throwable tr) {
		w(tag, msg, tr);
	}

	public static void error(String tag, String msg) {
		e(tag, msg);
	}

	public static void error(String tag, String msg, Throwable tr) {
		e(tag, msg, tr);
	}

	public static void error(String tag, Throwable tr) {
		e(tag, tr);
	}

	public static void logError(String tag, String msg) {
		e(tag, msg);
	}

	public static void logError(String tag, String msg, Throwable tr) {
		e(tag, msg, tr);
	}

	public static void logException(String tag, Throwable tr) {
		e(tag, tr);
	}

	public static void logException(String tag, String msg, Throwable tr) {
		e(tag, msg, tr);
	}

	public static void exception(String tag, String msg, Throwable tr) {
		e(tag, msg, tr);
	}

	public static void logThrowable(String tag, String msg, Throwable tr) {
		e(tag, msg, tr);
	}

	/**
	 * 输出一条日志; 日志开关关闭时什么也不做
	 */
	private static void print(int level, String tag, String msg, Throwable tr) {
		if (!ConfigConstants.logEnabled) {
			return;
		}
		// A null msg becomes "", so e(tag, tr) logs a newline followed by the stack trace.
		String text = msg == null ? "" : msg;
		if (tr != null) {
			text = text + '\n' + Log.getStackTraceString(tr);
		}
		Log.println(level, tag == null ? "" : tag, text);
		// The raw tag is used here, so a null tag shows as "null" in the line although logcat got
		// ""; e.g. WARN, "Net" and "x" give "W/Net: x".
		String line = levelName(level) + "/" + tag + ": " + text;
		// ERROR and ASSERT both pass this test, so both take the FlushLogTask path.
		if (level >= Log.ERROR) {
			writer.execute(new FlushLogTask(line));
		} else {
			writer.execute(new LogBufferTask(line));
		}
	}

	private static String levelName(int level) {
		switch (level) {
		case Log.VERBOSE:
			return "V";
		case Log.DEBUG:
			return "D";
		case Log.INFO:
			return "I";
		case Log.WARN:
			return "W";
		// Covers ERROR and any other level, such as ASSERT.
		default:
			return "E";
		}
	}

	/**
	 * 把缓存的日志行追加到日志文件; 调用者持有lock, 并在之后清空buffer
	 */
	static void flushBuffer() {
		// Reads logFile once, so one flush writes to a single file even if the field changes
		// meanwhile.
		File file = logFile;
		if (file == null) {
			// Without mounted external storage nothing is written and the method returns quietly.
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				return;
			}
			File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/"
					+ ConfigConstants.appPackage + "/cache");
			if (!dir.isDirectory() && !dir.mkdirs()) {
				return;
			}
			file = new File(dir, LOG_FILE_NAME);
		}
		Writer out = null;
		try {
			// Append mode keeps earlier contents; each flush adds to the end of the file.
			out = new FileWriter(file, true);
			for (String line : buffer) {
				out.write(line);
			}
		} catch (IOException e) {
			// Failures go straight to Log.w, not through print, so a failed write never queues
			// another log task.
			Log.w("AppLog", "write log file failed", e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.w("AppLog", "close log file failed", e);
				}
			}
		}
	}
}
