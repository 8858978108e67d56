// Stub: stand-in for the WeChat SDK's log helper; writes to android.util.Log.
package com.tencent.mm.sdk.platformtools;

public final class Log {
	private Log() {
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}
}
