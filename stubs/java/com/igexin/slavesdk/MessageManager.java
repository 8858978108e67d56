// Stub: stand-in for the push SDK's service manager; no push service runs here, so nothing is received.
package com.igexin.slavesdk;

import android.content.Context;

public final class MessageManager {
	private static final MessageManager INSTANCE = new MessageManager();

	private MessageManager() {
	}

	public static MessageManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}

	public void stopService(Context context) {
	}
}
