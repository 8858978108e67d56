/*
 * Process-wide uncaught-exception handler that records a crash in the log file and then ends the
 * process. getInstance hands out one shared instance. init must give it a Context before any
 * crash, because the worker thread passes that context to the error assembler and to the file
 * writer. On a crash, a new thread builds the error JSON, starts the save, waits briefly for it to
 * finish and kills the process.
 */
package com.ixvivik.tmd.tools;

import android.content.Context;
import android.os.Looper;

import com.ixvivik.tmd.UmsAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONObject;

/**
 * app异常捕获处理类
 */
public class AppCrashHandler implements Thread.UncaughtExceptionHandler {

	private static AppCrashHandler myCrashHandler;
	private Context context;

	private AppCrashHandler() {

	}

	public synchronized static AppCrashHandler getInstance() {
		if (myCrashHandler != null) {
			return myCrashHandler;
		} else {
			myCrashHandler = new AppCrashHandler();
			return myCrashHandler;
		}
	}

	public void init(Context context) {
		this.context = context;
	}

	// 程序崩溃时触发该函数
	@Override
	public void uncaughtException(Thread thread, final Throwable error) {
		CommonUtil.debug("ums-threadname", thread.getName());
		new Thread() {
			@Override
			public void run() {
				super.run();
				Looper.prepare();
				String errinfo = getErrorInfo(error);
				String errinfo2 = "";
				// When the trace splits into more than three "\n\t" segments, the first three are
				// repeated in front of the full trace. For example, "E\n\tat A\n\tat B\n\tat C"
				// gets the prefix "E\n\tat A\n\tat B\n\t".
				String[] sErr = errinfo.split("\n\t");
				if (sErr.length > 3) {
					errinfo2 = sErr[0] + "\n\t" + sErr[1] + "\n\t" + sErr[2]
							+ "\n\t";
				}
				String info = errinfo2 + errinfo;

				JSONObject jsonObject = JsonObjAssember.assembleErrorInfo(info,
						context);
				CommonUtil.debug("uncaughtException", jsonObject.toString());

				long sizeBeforWrite = SendManager.getLogFileSize();
				UmsAgent.saveInfoToFile("errorInfo", jsonObject, context);
				if (sizeBeforWrite >= 0) {
					// Polls up to ten times at 100 ms, about one second in all. It stops early
					// once the cached log size changes, which happens when the write finishes.
					for (int i = 0; i < 10; i++) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
							CommonUtil.debug("InterruptedException",
									"wait for write interrupted:" + (i + 1));
						}
						if (SendManager.getLogFileSize() != sizeBeforWrite) {
							break;
						}
					}
				}

				android.os.Process.killProcess(android.os.Process.myPid());
				Looper.loop();
			}
		}.start();
	}

	/** 获取错误信息 */
	private String getErrorInfo(Throwable e) {
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		e.printStackTrace(pw);
		pw.close();
		String error = writer.toString();
		return error;
	}

}
