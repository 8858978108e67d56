/*
 * Adds a timestamped line to AppLog.buffer under AppLog.lock and writes and clears the buffer only
 * once it holds 100 lines. For example, 99 lines stay in memory, and the 100th triggers the write.
 */
package cn.com.landania.mbank.cc;

import cn.com.brinevik.mbank.support.TimeStamp;

final class LogBufferTask implements Runnable {
	final String line;

	LogBufferTask(String line) {
		this.line = line;
	}

	@Override
	public final void run() {
		synchronized (AppLog.lock) {
			AppLog.buffer.add(TimeStamp.formatTimestamp() + "\t"
					+ line + "\r\n");
			if (AppLog.buffer.size() >= 100) {
				AppLog.flushBuffer();
				AppLog.buffer.clear();
			}
		}
	}
}
