/*
 * Appends one timestamped, tab-separated, CRLF-terminated line to AppLog's shared buffer and
 * writes it out at once. It holds AppLog.lock so it does not interleave with the buffered
 * LogBufferTask.
 */
package cn.com.landania.mbank.cc;

import cn.com.brinevik.mbank.support.TimeStamp;

final class FlushLogTask implements Runnable {
	final String line;

	FlushLogTask(String line) {
		this.line = line;
	}

	@Override
	public final void run() {
		synchronized (AppLog.lock) {
			AppLog.buffer.add(TimeStamp.formatTimestamp() + "\t"
					+ line + "\r\n");
			AppLog.flushBuffer();
			AppLog.buffer.clear();
		}
	}
}
